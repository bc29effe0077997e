package cn.com.solvovex.moac.utils;

import java.util.Locale;

/**
 * 文件大小的显示
 */
public class SizeUtil {

    /**
     * 字节数换成 B/KB/MB/GB，保留两位小数并去掉末尾的 0
     */
    public static class BTrim {
        private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

        public static String convert(float bytes) {
            int unit = 0;
            float size = bytes;
            while (size >= 1024 && unit < UNITS.length - 1) {
                size /= 1024;
                unit++;
            }
            return FormatUtils.formatNumber(Float.parseFloat(String.format(Locale.US, "%.2f", size)), 2) + UNITS[unit];
        }
    }
}
