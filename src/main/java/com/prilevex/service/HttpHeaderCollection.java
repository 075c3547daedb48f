/*
 * Keeps named headers in insertion order and writes them onto an HttpRequest only when enabled,
 * while logging lists them either way. Setting a name again replaces its value but keeps its
 * original position.
 */
package com.prilevex.service;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP包头集合
 */
public class HttpHeaderCollection {
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
    private boolean enabled;

    /**
     * 设置是否启用，未启用的集合不会写入请求
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    /**
     * 把包头写入请求
     * @param request 请求
     */
    public void apply(HttpRequest request) {
        if (!enabled)
            return;
        for (Map.Entry<String, String> header : headers.entrySet())
            request.setHeader(header.getKey(), header.getValue());
    }

    /**
     * 输出日志
     * @param title 日志标题
     */
    public void printLogging(String title) {
        Log.v(Request.LOG_TAG, title + (enabled ? ":" : " (disabled):"));
        for (Map.Entry<String, String> header : headers.entrySet())
            Log.v(Request.LOG_TAG, header.getKey() + ": " + header.getValue());
    }
}
