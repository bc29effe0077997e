/*
 * Holds regular expressions for phone numbers, passwords, names and URL query values, along with
 * helpers that test text against them or pull values out of it.
 */
package cn.com.solvovex.moac.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    //手机号码
    public static final String REGEX_CELLPHONE =
            "0?(13|14|15|17|18|19)[0-9]{9}";
    //密码规则
    public static final String REGEX_PASSWORD =
            "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
    //房间名称
    public static final String REGEX_ROOM_NAME =
            "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$";
    //文件编号
    public static final String REGEX_WJBH = "(wjbh=)([^&])*";
    //链接
    public static final String REGEX_URL = "((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+";
    //文件名字
    public static final String REGEX_FILE_NAME = "(fname=)([^&])*";

    /**
     * 根据正则表达式信息匹配结果
     *
     * @param matchStr 需要匹配的字符串
     * @param regex    正则表达式
     * @return true 表示匹配到，false表示匹配不到
     */
    public static boolean matchString(String matchStr, String regex) {
        // Uses find, so an unanchored pattern such as REGEX_CELLPHONE matches anywhere in the
        // text; newlines are turned into spaces first.
        if (matchStr == null || "".equals(matchStr)) {
            return false;
        }
        matchStr = matchStr.replaceAll("\\n", " ");
        Pattern pattern = Pattern.compile(regex);
        Matcher loginEmail = pattern.matcher(matchStr);
        return loginEmail.find();
    }

    /**
     * 从url中获取文件编号
     */
    public static String getWjbh(String url) {
        String result = "";
        if (TextUtils.isEmpty(url)) {
            return result;
        }
        Pattern pattern = Pattern.compile(REGEX_WJBH);
        Matcher matcher = pattern.matcher(url);
        // Only the first "wjbh=" counts, and its value runs up to the next "&": "a?wjbh=12&b=1"
        // gives "12". With no match the result is "".
        if (matcher.find()) {
            String rs = matcher.group();
            result = rs.substring(rs.indexOf("=") + 1);
        }
        return result;
    }

    /**
     * 从url中获取文件名
     */
    public static String getFileName(String url) {
        String result = "";
        if (TextUtils.isEmpty(url)) {
            return result;
        }
        Pattern pattern = Pattern.compile(REGEX_FILE_NAME);
        Matcher matcher = pattern.matcher(url);
        // Same extraction as getWjbh, for the "fname=" value.
        if (matcher.find()) {
            String rs = matcher.group();
            result = rs.substring(rs.indexOf("=") + 1);
        }
        return result;
    }

    /**
     * The whole name must be letters, digits or CJK characters, the same pattern as
     * REGEX_ROOM_NAME; an empty name gives false.
     */
    public static boolean uasualName(String name) {
        String regEx = "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$";
        Matcher m = Pattern.compile(regEx).matcher(name);
        return m.matches();
    }
}
