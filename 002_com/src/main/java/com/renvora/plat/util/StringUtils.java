package com.renvora.plat.util;

import java.net.URLEncoder;

/**
 * 字符串工具
 */
public class StringUtils {

	/**
	 * 把路径中的中文等非 ASCII 字符按 UTF-8 编码，其余字符（含"/"）不变，使含中文的文件地址可以打开
	 */
	public static String utf8Encode(String str) {
		if (str == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c > 127) {
				try {
					sb.append(URLEncoder.encode(String.valueOf(c), "UTF-8"));
				} catch (Exception e) {
					sb.append(c);
				}
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
