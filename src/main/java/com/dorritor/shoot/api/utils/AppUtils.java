package com.dorritor.shoot.api.utils;

import android.os.Build;

/**
 * Describe: 设备信息
 */
public class AppUtils {

    /* 手机品牌，如 HUAWEI */
    public static String getBrand() {
        return Build.BRAND;
    }
}
