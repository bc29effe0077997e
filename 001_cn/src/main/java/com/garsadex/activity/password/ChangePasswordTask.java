/*
 * Sends a password change to the server off the UI thread and reports the outcome. onPreExecute
 * tells the listener the task started, doInBackground posts the URL-encoded new and old passwords
 * to the change-password path and reduces the reply to a numeric code, and onPostExecute passes a
 * PasswordPolicyResult built from that code to the listener unless the task was cancelled. No
 * response, or a reply that is not all digits, gives code -1.
 */
package com.garsadex.activity.password;

import android.os.AsyncTask;

import com.garsadex.ssl.vpn.utils.network.SSLHttpRequest;

import java.net.URLEncoder;

public class ChangePasswordTask extends AsyncTask<Void, Void, PasswordPolicyResult> {

    private final ChangePasswordListener listener;
    private final String oldPassword;
    private final String newPassword;

    public ChangePasswordTask(ChangePasswordListener listener, String oldPassword, String newPassword) {
        this.listener = listener;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (this.listener != null) {
            this.listener.onChangeStarted(this);
        }
    }

    protected PasswordPolicyResult changePassword(Void... params) {
        PasswordPolicyResult result = null;
        String url = "/por/changepwd.csp?cknote=0&type=cs";
        String oldpassword    = oldPassword;
        String newpassword    = newPassword;

        // Encoding keeps characters such as & and = in a password from splitting the form fields,
        // so a&b=c is sent as a%26b%3Dc; the one-argument encode uses the platform default
        // charset.
        String encodeOldPwd = URLEncoder.encode(oldpassword);
        String encodeNewPwd = URLEncoder.encode(newpassword);
        String data = String.format("newpsw=%s&pripsw=%s", encodeNewPwd, encodeOldPwd);
        int errorCode = -1;

        SSLHttpRequest.HttpRequestResult response = SSLHttpRequest.request(url, null,
                1, data, -1);
        if (null != response) {
            errorCode = parseResultCode(response.mResponse);
        }

        result = new PasswordPolicyResult(errorCode);
        return result;
    }

    // The server answers with a bare numeric result code
    private static int parseResultCode(String response) {
        int code = -1;
        if (response != null) {
            // Example: " 0\r\n" becomes "0" and parses to 0, while "ok" or an empty reply keeps
            // -1.
            String trimmed = response.trim().replaceAll("\\r", "").replaceAll("\\n", "");
            if (trimmed.matches("^\\d+$")) {
                code = Integer.parseInt(trimmed);
            }
        }
        return code;
    }


    @Override
    protected PasswordPolicyResult doInBackground(Void... params) {
        return this.changePassword(params);
    }

    @Override
    protected void onPostExecute(PasswordPolicyResult result) {
        this.deliverResult(result);
    }

    protected void deliverResult(PasswordPolicyResult result) {
        if (!this.isCancelled() && this.listener != null) {
            this.listener.onChangeFinished(this, result);
        }
    }
}
