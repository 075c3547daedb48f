package com.prilevex.service;

/**
 * 带返回数据的服务方法回调
 * @param <T> 返回数据的类型
 */
public interface DataCallback<T> extends IServiceMethodCallback {
    /**
     * 请求结束后执行
     * @param context 服务上下文
     * @param data 解码后的返回数据，失败时为null
     */
    void run(ServiceContext context, T data);
}
