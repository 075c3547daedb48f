/*
 * Sorts the active connection into no network, a 2G mobile network, another mobile network, or a
 * non-mobile network, using the platform connectivity service.
 */
package com.prilevex.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.prilevex.AppContext;

/**
 * 网络类型信息
 */
public class NetworkTypeInfo {
    /**
     * 获取当前的网络类型
     * @return 网络类型
     */
    public static NetworkType getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is not connected yet, counts as no network.
        if (info == null || !info.isConnected())
            return NetworkType.NoNetwork;
        // Every non-mobile connection type is reported as Wifi, not only Wi-Fi itself.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE)
            return NetworkType.Wifi;
        // Only these five radio subtypes count as 2G. Any other subtype, including unknown ones,
        // is reported as Global.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.Network2G;
            default:
                return NetworkType.Global;
        }
    }
}
