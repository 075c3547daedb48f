/*
 * Keeps one static reference to the request now running, so any code can ask whether a request is
 * pending or abort it as a user abort.
 */
package com.prilevex.service;

/**
 * 追踪当前正在执行的请求
 */
public class RequestTracker {
    /**
     * 当前请求
     */
    private static Request current;

    /**
     * 追踪请求
     * @param request 请求
     */
    static void track(Request request) {
        current = request;
    }

    /**
     * 释放追踪的请求
     */
    static void release() {
        current = null;
    }

    /**
     * 是否有请求正在执行
     */
    public static boolean getIsPending() {
        return current != null;
    }

    /**
     * 终止当前请求（用户终止）
     */
    public static void abort() {
        Request request = current;
        // The reference is cleared before the abort call, so getIsPending reports false at once.
        current = null;
        if (request != null)
            request.abort(true);
    }
}
