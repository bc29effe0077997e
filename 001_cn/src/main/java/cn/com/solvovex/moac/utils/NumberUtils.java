/*
 * Parses numeric strings and reformats them with a DecimalFormat pattern.
 */
package cn.com.solvovex.moac.utils;

import java.text.DecimalFormat;

public class NumberUtils {
    /**
     * 格式化四舍五入到小数点后1位
     */
    public static final String FORMAT_DOT_ONE = "####.#";

    public static int formatNumberToInt(String number) {
        return Integer.parseInt(number);
    }

    /**
     * Example: "3.14159" with FORMAT_DOT_ONE gives "3.1"; an unparseable number throws
     * NumberFormatException.
     */
    public static String fomatNumber(String number, String format) {
        DecimalFormat decimalFormat = new DecimalFormat(format);
        double d = Double.parseDouble(number);
        return decimalFormat.format(d);
    }
}
