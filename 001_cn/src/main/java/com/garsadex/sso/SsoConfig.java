/*
 * Holds process-wide SSO settings in static state. init loads the app configuration through
 * InjectManager and records whether SSO is enabled. It also fills a map with the app id, a pad or
 * phone platform tag, the matching back image and a config directory path under the app's files
 * directory. Other code reads these values through getParam, which returns an empty string for
 * absent or non-string entries; the record URL and rand code can be added later. init must run
 * before getParam returns useful values.
 */
package com.garsadex.sso;

import android.content.Context;

import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.config.InjectManager;
import com.garsadex.config.VpnConfig;

import java.io.File;
import java.util.HashMap;

public final class SsoConfig {

	private static InjectManager appConfig;
	private static VpnConfig appInfo;
	private static HashMap params = new HashMap();
	private static boolean m_initialized = false;
	private static boolean m_ssoEnabled = false;

	private static final String logTag = SsoConfig.class.getSimpleName();

	public static void init(Context context) {
		appConfig = InjectManager.getInstance();
		appConfig.init(context);
		appInfo = appConfig.getConfig();

		Log.info(logTag, "appid:" + appInfo.appId);

		if (appInfo.ssoEnabled) {
			m_ssoEnabled = true;
		} else {
			m_ssoEnabled = false;
		}

		Log.info(logTag, "sso enable:" + m_ssoEnabled);

		params.put("app_id", appInfo.appId);
		if (LayoutUtils.isPad(context)) {
			params.put("platform", "pad");
		} else {
			params.put("platform", "phone");
		}

		if (LayoutUtils.isPad(context)) {
			params.put("back_image", appInfo.padBackImage);
		} else {
			params.put("back_image", appInfo.phoneBackImage);
		}

		// The directory path is only computed and stored here; constructing the File does not
		// create the directory.
		File ssoConfigDir = new File(context.getFilesDir(), ".easyapp_sso");
		params.put("config_dir", ssoConfigDir.getAbsolutePath());
		m_initialized = true;
	}

	public static boolean isInitialized() {
		return m_initialized;
	}

	public static boolean isSsoEnabled() {
		return m_ssoEnabled;
	}

	public static String getParam(String name) {
		Object iter = params.get(name);
		if (iter != null && iter instanceof String)
			return (String) iter;
		return "";
	}

	public static void setRecordUrl(String url) {
		params.put("record_url", url);
	}

	public static void setRandCode(String rand) {
		params.put("rand_code", rand);
	}

}
