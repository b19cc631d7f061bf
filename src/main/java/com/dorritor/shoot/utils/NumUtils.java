package com.dorritor.shoot.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Describe: 数字 / 文件大小 格式化.
 */
public class NumUtils {

    /* bytes → MB */
    public static float mathSizeToMB(long size) {
        return size / 1024f / 1024f;
    }

    /* bytes → "512B" / "1.23KB" / "4.56MB" / "1.02GB", scale decimals, HALF_UP */
    public static String formatFileSize(long size, int scale) {
        String[] units = {"B", "KB", "MB", "GB"};
        BigDecimal value = new BigDecimal(size);
        BigDecimal k = new BigDecimal(1024);
        int unit = 0;
        while (unit < units.length - 1 && value.compareTo(k) >= 0) {
            value = value.divide(k);
            unit++;
        }
        if (unit == 0) return size + units[0];
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }

    /* value rounded HALF_UP to scale decimals */
    public static double decimalDouble(double value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
