package com.renvora.jngs.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvora.plat.util.CwdtApplication;

/**
 * 全局数据：保存在 SharedPreferences 中的键值，读取不到时为空串
 */
public class GlobalData {
	public static final String PREFS_NAME = "globaldata";

	public static void SetSharedData(String key, Object value) {
		SetSharedData(CwdtApplication.getInstance().getContext(), key, value);
	}

	public static void SetSharedData(Context context, String key, Object value) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		sp.edit().putString(key, String.valueOf(value)).commit();
	}

	public static Object getSharedData(String key) {
		return getSharedData(CwdtApplication.getInstance().getContext(), key);
	}

	public static Object getSharedData(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}
}
