package com.prilevex.tools;

/**
 * 网络类型
 */
public enum NetworkType {
    /**
     * 无网络
     */
    NoNetwork,
    /**
     * 2G移动网络
     */
    Network2G,
    /**
     * 其他移动网络（3G/4G等，按流量计费）
     */
    Global,
    /**
     * WIFI或其他不计流量的网络
     */
    Wifi
}
