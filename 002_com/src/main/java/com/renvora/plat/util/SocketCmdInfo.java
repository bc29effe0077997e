package com.renvora.plat.util;

import com.renvora.plat.dataopt.SocketDataInfo;

/**
 * 推送通道上的命令行：命令号#数据编号#类型#命令序号
 */
public class SocketCmdInfo {
	// 收到推送后的回执命令号
	public static final int CMD_RECEIVE_OK = 3;

	/**
	 * 回执：3#命令序号#0
	 */
	public static String makeReceiveString(SocketDataInfo dataInfo) {
		return CMD_RECEIVE_OK + "#" + dataInfo.Cmdstatus + "#0";
	}

	/**
	 * 解析一条推送命令，格式不对时返回 null
	 */
	public static SocketDataInfo parse(String line) {
		String[] parts = line.trim().split("#", -1);
		if (parts.length < 2) {
			return null;
		}
		SocketDataInfo sdi = new SocketDataInfo();
		try {
			sdi.SocketCommand = Integer.parseInt(parts[0].trim());
		} catch (NumberFormatException e) {
			return null;
		}
		sdi.ArtData = parts[1];
		sdi.Cmdstatus = parts.length >= 4 ? parts[3] : "0";
		return sdi;
	}
}
