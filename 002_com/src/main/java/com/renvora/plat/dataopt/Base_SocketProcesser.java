package com.renvora.plat.dataopt;

import com.renvora.marketjgl.CustomJsonBase;

/**
 * 推送命令处理基类：按命令中的编号取回详情，处理后决定是否回执
 */
public abstract class Base_SocketProcesser extends CustomJsonBase {
	// 处理结果消息中携带推送命令的键
	public static String EXT_SOCKETCMD_DATA = "EXT_SOCKETCMD_DATA";
	public SocketDataInfo socketDataInfo;
	// 命令中的数据编号
	public String IdData = "";
	// 是否需要向服务器回执
	public boolean isNeedReply = false;

	public Base_SocketProcesser(String optString) {
		super(optString);
	}

	/**
	 * 处理一条推送命令：取回命令对应的数据
	 */
	public void doProcessData(SocketDataInfo recv) {
		socketDataInfo = recv;
		IdData = recv.ArtData;
		RunDataAsync();
	}

	/**
	 * 解析成功后的处理（通知栏提示等）
	 */
	public void doOnParseOK() {
	}

	public void doOnParseErr() {
	}

	@Override
	public void PacketData() {
	}

	@Override
	public boolean ParsReturnData() {
		return false;
	}
}
