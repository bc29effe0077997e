package com.renvora.jngs.dataopt;

import com.renvora.marketjgl.CustomJsonBase;
import com.renvora.plat.data.Const;

/**
 * 本应用的接口请求基类：默认提交到平台的 JSON 接口，带上当前用户
 */
public abstract class JngsJsonBase extends CustomJsonBase {

	public JngsJsonBase(String optString) {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
		// 登录时用户只写入 jngs.data.Const
		strUserId = com.renvora.jngs.data.Const.strUserID;
	}

	/**
	 * 没有业务参数的请求不必打包
	 */
	@Override
	public void PacketData() {
	}
}
