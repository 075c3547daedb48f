package com.prilevex.service;

/**
 * 服务方法回调（DataCallback与ActionCallback的共同类型）
 */
public interface IServiceMethodCallback {
}
