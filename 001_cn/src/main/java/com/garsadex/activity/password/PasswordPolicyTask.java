/*
 * Fetches the password-policy page in the background and pulls two quoted values from its script
 * text: the policy error code after the g_all_pwp tag and the minimum length after the
 * g_pwd_minlen tag. Both fields start at -1 and change only when parsing reaches them, so the
 * getters are meaningful only after the task has run. The listener hears of the start in
 * onPreExecute and gets the raw response text afterwards unless the task was cancelled.
 */
package com.garsadex.activity.password;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.utils.network.SSLHttpRequest;
import com.garsadex.ssl.vpn.utils.network.SSLHttpRequest.HttpRequestResult;

public class PasswordPolicyTask extends AsyncTask<Void, Void, String> {
	private PasswordPolicyListener listener = null;

	public PasswordPolicyTask(PasswordPolicyListener listener) {
		this.listener = listener;
	}

	private int errorCode = -1;
	private int minLength = -1;

	/**
	 * An errorCode of 0, or -1 when nothing was parsed, counts as no policy.
	 */
	public boolean hasPolicy() {
		return errorCode > 0;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public int getMinLength() {
		return minLength;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (this.listener != null) {
			this.listener.onPolicyRequestStarted(this);
		}
	}

	protected String fetchPolicy(Void... params) {
		HttpRequestResult response;
		String result = null;
		String url = "/por/perinfo.csp?pwp_errorcode=1&ischangepwd=1&rnd=lckccgcfhdf";
		response = SSLHttpRequest.request(url, null, 0, null,
				10);
		if (null != response && !TextUtils.isEmpty(response.mResponse)) {
			parsePolicy(response.mResponse);
		}
		// The raw text is returned even when empty, so the listener may receive an empty string as
		// well as null.
		if (null != response)
			result = response.mResponse;
		return result;
	}

	private void parsePolicy(String perinfoMsg) {
		String errorCodeStr = "";
		String pwdLengthStr = "";
		String pwdLenTag = "var g_pwd_minlen = \"";
		String eroCodeTag = "var g_all_pwp = parseInt(\"";
		if (TextUtils.isEmpty(perinfoMsg)) {
			Log.error("PasswordPolicy",
					"Request password policy config failed.");
			return;
		}

		int startIndex, endIndex;
		// Example: for var g_all_pwp = parseInt("7") the start moves past the tag and the
		// substring up to the next quote is 7.
		startIndex = perinfoMsg.indexOf(eroCodeTag);
		if (startIndex < 0) {
			Log.error("PasswordPolicy", "Policy match fail.");
			return;
		}

		startIndex += eroCodeTag.length();
		endIndex = perinfoMsg.indexOf("\"", startIndex);
		// A missing closing quote makes endIndex -1, so the policy is treated as not matched.
		if (endIndex < 0) {
			Log.error("PasswordPolicy", "Policy match fail.");
			return;
		}
		errorCodeStr = perinfoMsg.substring(startIndex, endIndex);

		// The length tag is optional; if it or its closing quote is missing, pwdLengthStr stays
		// empty.
		startIndex = perinfoMsg.indexOf(pwdLenTag);
		if (startIndex >= 0) {
			startIndex += pwdLenTag.length();
			endIndex = perinfoMsg.indexOf("\"", startIndex);
			if (endIndex >= 0) {
				pwdLengthStr = perinfoMsg.substring(startIndex, endIndex);
			}
		}

		Log.info("PasswordPolicy", "Password min length:" + pwdLengthStr
				+ ", Error code:" + errorCodeStr);

		// errorCode is parsed first, so an empty or bad length still keeps the code: "7" with ""
		// sets errorCode to 7 and leaves minLength at -1.
		try {
			errorCode = Integer.parseInt(errorCodeStr);
			minLength = Integer.parseInt(pwdLengthStr);
		} catch (Exception e) {
			Log.error("PasswordPolicy", "Error password mask parse fail.");
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		return this.fetchPolicy(params);
	}

	@Override
	protected void onPostExecute(final String result) {
		this.onPolicyFetched(result);
	}

	protected void onPolicyFetched(String result) {
		super.onPostExecute(result);

		if (!this.isCancelled() && this.listener != null) {
			this.listener.onPolicyReceived(this, result);
		}
	}

}
