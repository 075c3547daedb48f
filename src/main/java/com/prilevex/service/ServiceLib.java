package com.prilevex.service;

import java.util.ArrayList;

/**
 * 服务库类
 */
public class ServiceLib {
    /**
     * 建立请求
     * @param methodName 请求的方法名称
     * @return 请求对象
     */
    public RequestFluent request(String methodName) {
        RequestFluent rf = new RequestFluent();
        // Each call builds a fresh Request from the named method, so every fluent chain owns its
        // own request state.
        rf.request = ServiceMetadata.getInstance().findMethod(methodName).createRequest();
        return rf;
    }

    /**
     * Passes the extra strings through to findMethod unchanged.
     */
    public RequestFluent request(String methodName,String key,String userId) {
        RequestFluent rf = new RequestFluent();
        rf.request = ServiceMetadata.getInstance().findMethod(methodName, key, userId).createRequest();
        return rf;
    }
    /**
     * Passes the extra strings through to findMethod unchanged.
     */
    public RequestFluent request(String methodName,String key,String userId,String key2,String youhui) {
        RequestFluent rf = new RequestFluent();
        rf.request = ServiceMetadata.getInstance().findMethod(methodName, key, userId,key2,youhui).createRequest();
        return rf;
    }

    /**
     * 是否正在等待请求返回
     * @return 如果正在等待，返回true；否则返回false
     */
    public boolean isWaiting() {
        // True only while RequestTracker holds a request. Uploads are never tracked, so they do
        // not count.
        return RequestTracker.getIsPending();
    }

    /**
     * 停止当前正在执行的请求
     */
    public void stop() {
        // Stops only the request held by RequestTracker.
        RequestTracker.abort();
    }

    /**
     * 请求对象
     */
    public static class RequestFluent {
        /**
         * 请求对象
         */
        private Request request;

        /**
         * 返回类型
         */
        private Class<?> responseType;

        /**
         * 请求参数
         */
        private Object[] parameters;

        public RequestFluent(){}

        /**
         * 设置返回类型
         * @param type 类型
         * @return 请求对象
         */
        public RequestFluent returns(Class<?> type) {
            // The type is stored here and handed to the request only in whenDone. Null means no
            // decoding.
            responseType = type;
            return this;
        }

        /**
         * 使用指定参数发送请求
         * @param parameters 发送的参数
         * @return 请求对象
         */
        public WithFluent with(Object... parameters) {
            // The request and the type are captured now, so calling returns() on this object
            // afterwards does not affect the WithFluent.
            return new WithFluent(request, responseType, parameters);
        }

        /**
         * 设置包头
         * @param name 包头名
         * @param value 包头值
         * @return 请求对象
         */
        public RequestFluent header(String name, String value) {
            // Goes straight onto the shared Request, so it applies whichever fluent object sends
            // it.
            request.setHeader(name, value);
            return this;
        }

        /**
         * 设置Cookie
         * @param name cookie名
         * @param value cookie值
         * @return 请求对象
         */
        public RequestFluent cookie(String name, String value) {
            request.setCookie(name, value);
            return this;
        }

        /**
         * 发送请求
         *
         * @param callback 回调
         */
        public void whenDone(IServiceMethodCallback callback) {
            // 发送查询参数
            request.setResponseType(responseType);
            // parameters is never assigned in this class, so send receives a null array.
            // confirmSend and requestEntity treat null as no parameters.
            request.send(callback, parameters);
        }
    }

    /**
     * 请求对象
     */
    public static class WithFluent {
        /**
         * 请求对象
         */
        private Request request;

        /**
         * 返回类型
         */
        private Class<?> responseType;

        /**
         * 请求参数
         */
        private Object[] parameters;

        /**
         * 创建带参数的请求对象
         * @param request 请求对象
         * @param responseType 返回类型
         * @param parameters 请求参数
         */
        WithFluent(Request request, Class<?> responseType, Object... parameters) {
            this.request = request;
            this.responseType = responseType;
            this.parameters = parameters;
        }

        /**
         * 设置包头
         * @param name 包头名
         * @param value 包头值
         * @return 请求对象
         */
        public WithFluent header(String name, String value) {
            request.setHeader(name, value);
            return this;
        }

        /**
         * 设置Cookie
         * @param name cookie名
         * @param value cookie值
         * @return 请求对象
         */
        public WithFluent cookie(String name, String value) {
            request.setCookie(name, value);
            return this;
        }

        /**
         * 发送请求
         * @param callback 回调
         */
        public void whenDone(IServiceMethodCallback callback) {
            // 发送查询参数
            request.setResponseType(responseType);
            // Sets the type captured by with(), overriding any set earlier on the same Request.
            request.send(callback, parameters);
        }
    }

    /**
     * 获取所有已经定义的服务方法
     * @return 服务方法集合
     */
    public ArrayList<ServiceMethod> getMethods(){
        // Returns whatever collection ServiceMetadata holds for all defined methods.
        return ServiceMetadata.getInstance().getMethods();
    }
}
