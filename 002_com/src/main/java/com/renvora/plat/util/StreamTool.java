package com.renvora.plat.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PushbackInputStream;

/**
 * 流读取工具
 */
public class StreamTool {

	/**
	 * 读一行（以\r\n、\n或\r结束，不含结束符），流已结束且没有读到内容时返回 null
	 */
	public static String readLine(PushbackInputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1) {
			if (c == '\n') {
				return line.toString();
			}
			if (c == '\r') {
				int next = in.read();
				if (next != '\n' && next != -1) {
					in.unread(next);
				}
				return line.toString();
			}
			line.write(c);
		}
		return line.size() == 0 ? null : line.toString();
	}
}
