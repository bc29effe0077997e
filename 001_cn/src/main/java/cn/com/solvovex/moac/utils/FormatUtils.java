package cn.com.solvovex.moac.utils;

import java.math.BigDecimal;

/**
 * 数字的显示格式
 */
public class FormatUtils {

    /**
     * 四舍五入保留 scale 位小数，去掉末尾的 0（如 2.50 → 2.5，3.00 → 3）
     */
    public static String formatNumber(double number, int scale) {
        BigDecimal value = new BigDecimal(Double.toString(number)).setScale(scale, BigDecimal.ROUND_HALF_UP);
        value = value.stripTrailingZeros();
        if (value.scale() < 0) {
            value = value.setScale(0);
        }
        return value.toPlainString();
    }
}
