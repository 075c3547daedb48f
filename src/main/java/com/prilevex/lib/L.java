package com.prilevex.lib;

import com.prilevex.service.ServiceLib;

/**
 * 函数库入口
 */
public class L {
    /**
     * 服务函数库
     */
    public static final ServiceLib service = new ServiceLib();

    /**
     * 对话框函数库
     */
    public static final DialogLib dialog = new DialogLib();

    /**
     * 设备函数库
     */
    public static final DeviceLib device = new DeviceLib();
}
