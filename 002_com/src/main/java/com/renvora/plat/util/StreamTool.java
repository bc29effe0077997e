package com.renvora.plat.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PushbackInputStream;

/**
 * 流工具
 */
public class StreamTool {

	/**
	 * 读一行（以 \n、\r 或 \r\n 结尾，不含行尾），流结束时返回已读的部分
	 */
	public static String readLine(PushbackInputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1) {
			if (c == '\n') {
				break;
			}
			if (c == '\r') {
				int next = in.read();
				if (next != '\n' && next != -1) {
					in.unread(next);
				}
				break;
			}
			bos.write(c);
		}
		return bos.toString();
	}
}
