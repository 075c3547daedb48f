/*
 * Carries the outcome of one service call: whether it succeeded, the error reason and message, the
 * HTTP status code, and the cookies read from the response's Set-Cookie headers. A new context
 * starts as not succeeded, with reason None and code 0.
 */
package com.prilevex.service;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import java.util.HashMap;

/**
 * 服务方法的上下文：一次请求的结果
 */
public class ServiceContext {
    /**
     * 是否为上传文件的请求
     */
    public boolean isUpload;

    private boolean succeeded;
    private ErrorReason errorReason = ErrorReason.None;
    private String errorMessage;
    private int httpCode;
    private final HashMap<String, String> cookies = new HashMap<String, String>();

    public boolean isSucceeded() {
        return succeeded;
    }

    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public ErrorReason getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(ErrorReason errorReason) {
        this.errorReason = errorReason;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    /**
     * 服务器设置的cookie（名 -> 值）
     */
    public HashMap<String, String> getCookies() {
        return cookies;
    }

    /**
     * 从响应的Set-Cookie包头读取cookie
     * @param response 响应
     */
    public void setCookies(HttpResponse response) {
        for (Header header : response.getHeaders("Set-Cookie")) {
            // Only the part before the first semicolon is the name=value pair, and attributes are
            // dropped, so "sid=ab; Path=/" yields "sid=ab".
            String pair = header.getValue().split(";", 2)[0];
            int index = pair.indexOf('=');
            // An index above zero skips values with no '=' and values with an empty name. A later
            // header with the same name overwrites the earlier one.
            if (index > 0)
                cookies.put(pair.substring(0, index).trim(), pair.substring(index + 1).trim());
        }
    }
}
