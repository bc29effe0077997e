package com.renvora.plat.dataopt;

/**
 * 一条推送命令：命令号#数据编号#类型#命令序号
 */
public class SocketDataInfo extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public int SocketCommand = 0;
	public String ArtData = "";
	public String Cmdstatus = "0";
}
