/*
 * Formats floats and numeric strings for display.
 */
package cn.com.solvovex.moac.utils;

import java.text.DecimalFormat;

public class NumberUtil {
    public static String tryFormatToInt(float number) {
        int intN = (int) number;
        // ".0" is dropped only for whole values: 3.0f gives "3", 3.5f gives "3.5".
        if (number == intN) {
            return String.valueOf(intN);
        } else {
            return number + "";
        }
    }

    public static String formatToGrand(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        } else {
            float f = 0f;
            try {
                f = Float.valueOf(str);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Values of 10000 or more become counts of 万 with up to two decimals, e.g. "123456"
            // gives "12.35万". An unparseable string leaves f at 0 and is returned unchanged.
            if (f < 10000) {
                return str;
            } else {
                return new DecimalFormat("###.##").format(f / 10000) + "万";
            }
        }
    }

    public static String formatFloat(float f) {
        return new DecimalFormat("##.##").format(f);
    }

    public static String formatToPercent(float f) {
        // The input is already a percentage: 12.34f gives "12.3%".
        return new DecimalFormat("##.#").format(f) + "%";
    }
}
