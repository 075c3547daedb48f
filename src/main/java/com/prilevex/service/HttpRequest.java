/*
 * Apache request whose method name is a plain settable string, GET by default, and which can carry
 * a body entity whatever the method.
 */
package com.prilevex.service;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

import java.net.URI;

/**
 * HTTP方法可以按名称设置的请求
 */
public class HttpRequest extends HttpEntityEnclosingRequestBase {
    /**
     * HTTP方法名
     */
    private String method = "GET";

    public HttpRequest(String url) {
        // URI.create throws IllegalArgumentException on a malformed url.
        setURI(URI.create(url));
    }

    /**
     * 设置HTTP方法
     * @param method 方法名，如GET、POST
     */
    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public String getMethod() {
        return method;
    }
}
