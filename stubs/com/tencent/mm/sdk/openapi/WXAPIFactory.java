package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Stand-in for the WeChat SDK's factory (WeChat payment is a billing service and is not rebuilt).
 * Its IWXAPI keeps every request it is sent in {@link #sentRequests} and answers unpaid; only a
 * test's own {@link #setPaid(boolean)} makes it pay, which completes the waiting order or recharge
 * in the backend replacement.
 */
public class WXAPIFactory {
    /** 收到的支付请求，依次记下，供测试读取 */
    public static final List<PayReq> sentRequests = new ArrayList<PayReq>();
    private static boolean paid;

    /** 只由测试调用：true时之后的支付请求算作用户已付款 */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                if (registered == null)
                    return false;
                sentRequests.add(req);
                return paid && BackendServer.completePayment(req.prepayId);
            }
        };
    }
}
