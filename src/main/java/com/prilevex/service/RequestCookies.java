/*
 * Collects name/value cookies in insertion order and writes them onto a request as one Cookie
 * header, logging the header text when logging is on.
 */
package com.prilevex.service;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求的cookie集合
 */
public class RequestCookies {
    /**
     * The linked map keeps the order in which cookies were added. Adding a name twice replaces its
     * value but keeps its first position.
     */
    private final LinkedHashMap<String, String> cookies = new LinkedHashMap<String, String>();
    private boolean loggingEnabled;

    public void addCookie(String name, String value) {
        cookies.put(name, value);
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    /**
     * 把cookie写入请求的Cookie包头
     * @param request 请求
     */
    public void apply(HttpRequest request) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            // A separator goes only between pairs, so cookies a=1 and b=2 give "a=1; b=2".
            if (text.length() > 0)
                text.append("; ");
            text.append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        if (loggingEnabled)
            Log.v(Request.LOG_TAG, "Cookie: " + text);
        // With no cookies the header is still set, to an empty string.
        request.setHeader("Cookie", text.toString());
    }
}
