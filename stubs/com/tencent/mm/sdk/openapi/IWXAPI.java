package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's API (WeChat payment is a billing service and is not rebuilt):
 * the two calls the screens make. Made by WXAPIFactory.
 */
public interface IWXAPI {
    /** 注册应用的appId */
    boolean registerApp(String appId);

    /** 发出支付请求；返回true表示已付款 */
    boolean sendReq(PayReq req);
}
