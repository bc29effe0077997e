/*
 * Exchanges JSON messages with the SSO record server. Each message carries client_msg, the app id
 * from SsoConfig and the session's rand code. initSession and postUiInfo succeed only when the
 * reply's result is 0, and sendIdle asks the server what to do next. Each call first resets status
 * to 0 but keeps the previous message. A failure sets a status category and a readable message for
 * getStatus and getMessage. sendInitSilently sends init without reading the reply.
 */
package com.garsadex.sso;

import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.UiStrings;
import com.garsadex.ssl.vpn.utils.network.SSLHttpRequest;

import org.json.JSONObject;

public class SsoSession {

	private String serverUrl = "";
	private String randCode = "";
	private int status = 0;
	private String message = "";
	private int maxLength = 300;

	private static final String logTag = SsoSession.class.getSimpleName();

	/**
	 * Codes 0 to 3 and 8 each have their own text. Any other code, including the 7 used for
	 * unparsable replies, maps to the server error text.
	 */
	private String getErrorMessage(int ret) {
		String strMsg;
		switch (ret) {
		case 0:
			strMsg = UiStrings.Texts.ssoResultSuccess;
			break;
		case 1:
			strMsg = UiStrings.Texts.ssoResultAuthFailed;
			break;
		case 2:
			strMsg = UiStrings.Texts.ssoResultAppNotFound;
			break;
		case 3:
			strMsg = UiStrings.Texts.ssoResultUnauthorized;
			break;
		case 8:
			strMsg = UiStrings.Texts.ssoResultNoResponse;
			break;
		default:
			strMsg = UiStrings.Texts.ssoResultServerError;
			break;
		}

		return strMsg;
	}

	/**
	 * An empty reply gives 8 (no response). An unparsable reply, or one without a result field,
	 * gives 7, so callers can tell the two cases apart.
	 */
	private int parseResult(String jsonResult) {

		if (TextUtils.isEmpty(jsonResult)) {
			return 8;
		}

		int ret = 7;
		try {
			JSONObject obj = new JSONObject(jsonResult);
			ret = obj.getInt("result");
		} catch (Exception e) {
			Log.error(logTag, "parse server message fail");
		}

		return ret;
	}

	private String formatStatus(String left, String right) {
		return String.format("%s,%s", left, right);
	}

	public SsoSession(String url, String randCode) {

		serverUrl = url;
		this.randCode = randCode;

	}

	public boolean initSession() {

		status = 0;
		JSONObject initJson = null;
		try {
			initJson = new JSONObject();
			initJson.put("client_msg", "init").put("appid", SsoConfig.getParam("app_id")).put("randcode", randCode);

			String result = SSLHttpRequest.postForJson(serverUrl, initJson.toString(), null);
			Log.info(logTag, "response:" + result);

			int ret = parseResult(result);
			if (ret != 0) {
				Log.error(logTag, "server error:" + ret);
				status = mapStatus(ret);
				setMessage(formatStatus(UiStrings.Texts.ssoInitServerError, getErrorMessage(ret)));
				return false;
			}
		} catch (Exception e) {
			Log.error(logTag, "create json object fail");
			// Exceptions here come from building the JSON or from the post, and both are reported
			// as status 1.
			status = 1;
			setMessage(UiStrings.Texts.ssoInitRequestFailed);
			return false;
		}

		return true;
	}

	/**
	 * sso初始化
	 */
	public boolean sendInitSilently() {

		status = 0;
		JSONObject initJson = null;
		try {
			initJson = new JSONObject();
			initJson.put("client_msg", "init").put("appid", SsoConfig.getParam("app_id")).put("randcode", randCode);

			SSLHttpRequest.postForJson(serverUrl, initJson.toString(), null);

		} catch (Exception e) {
			Log.error(logTag, "create json object fail");
			status = 1;
			setMessage(UiStrings.Texts.ssoInitRequestFailed);
			return false;
		}

		return true;
	}

	public boolean postUiInfo(JSONObject uiInfo, byte[] image) {

		status = 0;
		JSONObject uiJson = null;
		try {
			uiJson = new JSONObject();
			uiJson.put("client_msg", "ui_info").put("appid", SsoConfig.getParam("app_id")).put("randcode", randCode)
					.put("ui_info", uiInfo);

			String result = SSLHttpRequest.postForJson(serverUrl, uiJson.toString(), image);
			Log.info(logTag, "response:" + result);

			int ret = parseResult(result);
			if (ret != 0) {
				Log.error(logTag, "server error:" + ret);
				status = mapStatus(ret);
				setMessage(String.format("%s,%s", UiStrings.Texts.ssoRequestFailed, getErrorMessage(ret)));
				return false;
			}
		} catch (Exception e) {
			Log.error(logTag, "post uiinfo fail", e);
			status = 1;
			setMessage(formatStatus(UiStrings.Texts.ssoRequestFailed, getErrorMessage(8)));
			return false;
		}

		return true;
	}

	/**
	 * Collapses result codes into status categories: 0 for success, 1 for no response, 2 for codes
	 * 1 to 3, and 3 for anything else. For example, 7 becomes 3.
	 */
	private int mapStatus(int ret) {

		int status = 3;

		switch (ret) {
		case 0: {
			status = 0;
		}
			break;

		case 8:
			status = 1;
			break;

		case 1:
		case 2:
		case 3:
			status = 2;
			break;

		default:
			status = 3;
			break;
		}

		return status;
	}

	/**
	 * 发送sso空请求
	 * 
	 * @return 4352 失败; 4097 请求成功，需要初始化; 4098 请求成功，需要上传ui信息
	 */
	public int sendIdle() {

		status = 0;
		JSONObject uiJson = null;

		String result = "";
		try {
			uiJson = new JSONObject();
			uiJson.put("client_msg", "idle").put("appid", SsoConfig.getParam("app_id")).put("randcode", randCode);
			result = SSLHttpRequest.postForJson(serverUrl, uiJson.toString(), null);
		} catch (Exception e) {

			Log.error(logTag, "send ilde request fail", e);
			status = 1;
			setMessage(formatStatus(UiStrings.Texts.ssoRequestFailed, getErrorMessage(8)));

			return 4352;
		}

		// An empty reply is treated like a failed post: status 1 with the no-response text.
		if (TextUtils.isEmpty(result)) {

			status = 1;
			setMessage(formatStatus(UiStrings.Texts.ssoRequestFailed, getErrorMessage(8)));

			return 4352;
		}

		Log.info(logTag, "response:" + result);

		try {

			// A server_msg of init with result 0, or any unrecognised server_msg, yields 4097.
			// ui_info yields 4098 after maxlength is read. A missing field or a non-zero init
			// result yields 4352.
			JSONObject obj = new JSONObject(result);
			String msg = obj.getString("server_msg");
			if (msg.equals("init")) {
				int ret = obj.getInt("result");
				if (ret == 0) {
					return 4097;
				} else {
					Log.error(logTag, "server error:" + ret);
					status = mapStatus(ret);
					setMessage(String.format("%s,%s", UiStrings.Texts.ssoRequestFailed, getErrorMessage(ret)));
					return 4352;
				}
			}

			if (msg.equals("ui_info")) {

				// maxlength is raised to at least 300, so 120 becomes 300 while 500 is kept. A
				// missing maxlength throws before the assignment, leaving the old value, and the
				// method returns 4352.
				maxLength = obj.getInt("maxlength");
				if (maxLength < 300) {
					maxLength = 300;
				}

				return 4098;
			}

			return 4097;

		} catch (Exception e) {
			Log.error(logTag, "parse idle response fail", e);
			// A malformed reply reports status 3 with the message for code 7, the same status that
			// mapStatus gives for 7.
			status = 3;
			setMessage(String.format("%s,%s", UiStrings.Texts.ssoRequestFailed, getErrorMessage(7)));
			return 4352;
		}
	}

	public int getStatus() {
		return status;
	}

	private void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public int getMaxLength() {
		return maxLength;
	}
}
