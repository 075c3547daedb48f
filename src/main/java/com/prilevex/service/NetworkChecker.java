/*
 * Holds the names of the network types a service method allows, and checks a network type against
 * them by exact name.
 */
package com.prilevex.service;

import com.prilevex.tools.NetworkType;

/**
 * 网络检查器：服务方法允许使用的网络类型
 */
public class NetworkChecker {
    /**
     * 允许的网络类型名
     */
    private final String[] allowedTypes;

    NetworkChecker(String[] allowedTypes) {
        this.allowedTypes = allowedTypes;
    }

    /**
     * 网络类型是否允许
     * @param type 网络类型
     * @return 允许时返回true
     */
    public boolean match(NetworkType type) {
        for (String name : allowedTypes) {
            // The match is on the enum constant name, so "Wifi" matches Wifi but "wifi" does not.
            // An empty name array matches no type.
            if (name.equals(type.name()))
                return true;
        }
        return false;
    }
}
