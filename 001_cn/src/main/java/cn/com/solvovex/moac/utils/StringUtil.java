package cn.com.solvovex.moac.utils;

/**
 * 字符串的转换
 */
public class StringUtil {

    public static String formatFileSize(long size) {
        return SizeUtil.BTrim.convert(size);
    }

    /**
     * 把 pattern 格式的时间转成 yyyy-MM-dd HH:mm
     */
    public static String transferTimeStr(String time, String pattern) {
        return DateUtils.format(time, pattern, "yyyy-MM-dd HH:mm");
    }

    /**
     * 字节数组的前四个字节按大端拼成无符号数（long，不为负），不足四个时只用已有的
     */
    public static long byteArrayToInt(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < bytes.length && i < 4; i++) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /**
     * 取用 divider 分隔的各段的首字母，如 "zhang-san" → "zs"
     */
    public static String getAbbreviation(String text, String divider) {
        StringBuilder sb = new StringBuilder();
        for (String part : text.split(divider)) {
            if (part.length() > 0) {
                sb.append(part.charAt(0));
            }
        }
        return sb.toString();
    }
}
