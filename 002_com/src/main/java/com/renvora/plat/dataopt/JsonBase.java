package com.renvora.plat.dataopt;

/**
 * 平台包名下的接口请求基类：即 com.renvora.marketjgl.JsonBase
 */
public abstract class JsonBase extends com.renvora.marketjgl.JsonBase {
	public JsonBase(String sOtpString) {
		super(sOtpString);
	}
}
