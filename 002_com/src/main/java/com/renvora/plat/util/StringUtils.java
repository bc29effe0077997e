package com.renvora.plat.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 字符串工具
 */
public class StringUtils {

	/**
	 * 把地址中的非ASCII字符（如中文）按UTF-8编码，其余字符（/ : ? 等）原样保留
	 */
	public static String utf8Encode(String str) {
		if (str == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c < 0x80) {
				sb.append(c);
			} else {
				int end = i + 1;
				if (Character.isHighSurrogate(c) && end < str.length()) {
					end++;
				}
				try {
					sb.append(URLEncoder.encode(str.substring(i, end), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					sb.append(str, i, end);
				}
				i = end - 1;
			}
		}
		return sb.toString();
	}
}
