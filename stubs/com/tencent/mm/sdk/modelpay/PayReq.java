package com.tencent.mm.sdk.modelpay;

/**
 * Stand-in for the WeChat SDK's payment request (WeChat payment is a billing service and is not
 * rebuilt): the fields the screens fill from the backend's prepay reply, handed to IWXAPI.sendReq.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
