package com.prilevex.service;

/**
 * 询问用户的结果
 */
public interface InquireResult {
    /**
     * 用户确认
     */
    void confirm();

    /**
     * 用户取消
     */
    void cancel();
}
