package com.renvora.plat.dataopt;

/**
 * 平台包名下的接口请求基类：即 com.renvora.marketjgl.CustomJsonBase
 */
public abstract class CustomJsonBase extends com.renvora.marketjgl.CustomJsonBase {
	public CustomJsonBase(String optString) {
		super(optString);
	}
}
