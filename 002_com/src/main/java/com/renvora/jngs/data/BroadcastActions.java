package com.renvora.jngs.data;

/**
 * 广播字段
 * 
 */
public class BroadcastActions {
	// 应用程序已打开
	public static final String BROADCAST_APPLICATION_OPENED = "com.renvora.marketjgl.BROADCAST_APPLICATION_OPENED";
	// 成功登录
	public static final String BROADCAST_LOGIN_SUCCESS = "BROADCAST_LOGIN_SUCCESS";
	// 成功注销
	public static final String BROADCAST_LOGOUT_SUCCESS = "BROADCAST_LOGOUT_SUCCESS";
	// 切换到搜索页面
	public static final String BROADCAST_CHANGEPAGETO_SEARCH = "BROADCAST_CHANGEPAGETO_SEARCH";

}
