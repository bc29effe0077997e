package com.renvora.plat.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与字符串的转换
 */
public class TimeUtils {
	public static final String DATE_FORMAT = "yyyy-MM-dd";
	public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	public static String formatDate(Date date) {
		return new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	public static String formatDate(long millis) {
		return formatDate(new Date(millis));
	}

	public static String formatDateTime(Date date) {
		return new SimpleDateFormat(DATETIME_FORMAT).format(date);
	}

	/**
	 * 解析 "yyyy-MM-dd HH:mm:ss"，只有日期时按日期解析，失败返回 null
	 */
	public static Date parseDate(String str) {
		if (str == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(DATETIME_FORMAT).parse(str.trim());
		} catch (Exception e) {
			try {
				return new SimpleDateFormat(DATE_FORMAT).parse(str.trim());
			} catch (Exception ex) {
				return null;
			}
		}
	}

	public static Date StringToDate(String str) {
		return parseDate(str);
	}
}
