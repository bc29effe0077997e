package com.renvora.plat.util;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类：保存当前实例，由子类在 initGlobalData 中填写平台常量
 */
public abstract class CwdtApplication extends Application {
	private static CwdtApplication instance;

	public static CwdtApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public Context getContext() {
		return getApplicationContext();
	}

	/**
	 * 启动百度推送
	 */
	public void initBaiduPush() {
		BaiduPushUtil.startBaiduPush(this);
	}

	/**
	 * 填写平台常量（接口地址、推送地址等）
	 */
	public abstract void initGlobalData();
}
