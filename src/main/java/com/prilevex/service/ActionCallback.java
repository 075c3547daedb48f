package com.prilevex.service;

/**
 * 不关心返回数据的服务方法回调
 */
public interface ActionCallback extends IServiceMethodCallback {
    /**
     * 请求结束后执行
     * @param context 服务上下文
     */
    void run(ServiceContext context);
}
