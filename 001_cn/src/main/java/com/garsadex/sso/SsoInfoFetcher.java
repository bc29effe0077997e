/*
 * Downloads SSO settings from the VPN server and turns them into per-activity control
 * descriptions. Requests are posted with a TWFID header to paths under the base url. These come
 * from the constructor or, when empty, from the current values in SSLHttpRequest. fetchSsoInfo
 * checks that the server enables SSO, passes the sso_info payload through Decoder.decode into a
 * JSON array of groups, and builds one SsoItemCursor per group. User and password placeholders in
 * control values are replaced from the AuthInfo passed in. fetchRecordUrl separately reads the
 * recording endpoint.
 */
package com.garsadex.sso;

import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.ConfigParser;
import com.garsadex.ssl.vpn.utils.network.HttpsPoster;
import com.garsadex.ssl.vpn.utils.network.SSLHttpRequest;
import com.garsadex.sso.web.WebUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SsoInfoFetcher {

    private static final String logTag = SsoInfoFetcher.class.getSimpleName();;

    private final String baseUrl,twfid;

    private AuthInfo authInfo;

    public SsoInfoFetcher() {
        baseUrl = null;
        twfid = null;
    }

    public SsoInfoFetcher(String base, String twfId) {

        this.baseUrl = base;
        this.twfid = twfId;
    }

    public String fetchRecordUrl() {

        String content = sendRequest(buildUrl("/por/mobile_sso_record.csp"));
        if (TextUtils.isEmpty(content)) {
            Log.error(logTag, "get record url fail");
            return null;
        }

        try {
            Map recordMap = (Map) ConfigParser.parse(content).get("SSORecord");
            // Appends a fixed script path to the server's RecordUrl. A missing RecordUrl gives
            // null, and a missing SSORecord section throws and is logged below, which also gives
            // null.
            String recordUrl = recordMap.get("RecordUrl") == null ? null : (String) recordMap.get("RecordUrl") + "/cgi-bin/php-cgi/html/appSsoApi.php";
            return recordUrl;
        } catch (Exception e) {
            Log.error(logTag, "parse record url fail", e);
            return null;
        }
    }

    public ArrayList fetchSsoInfo(AuthInfo auth) {

        String url = buildUrl("/por/mobile_sso.csp");
        // The app id and platform come from SsoConfig, so SsoConfig.init must have run; otherwise
        // both are sent as empty strings.
        url += String.format("?app_id=%s&type=%s", SsoConfig.getParam("app_id"), SsoConfig.getParam("platform"));
        String content = sendRequest(url);
        if (TextUtils.isEmpty(content)) {
            Log.info(logTag, "current app has not sso info");
            return null;
        }

        // authInfo is stored before parsing because the replace helpers read it while the controls
        // are built.
        authInfo = auth;
        try {
            Map scopeMap = (Map) ConfigParser.parse(content).get("sso");
            // A missing sso section or enable_sso value throws and is caught below, which gives
            // null just as a disabled setting does.
            if (!((String) scopeMap.get("enable_sso")).equals("1")) {
                Log.info(logTag, "sso is disabled");
                return null;
            }

            String info = (String) scopeMap.get("sso_info");
            byte[] out = com.garsadex.external.codec.binary.encoding.util.Decoder.decode(info);
            String result = new String(out);

            JSONTokener jsonParser = new JSONTokener(result);
            JSONArray arr = (JSONArray) jsonParser.nextValue();
            ArrayList ssoInfo = new ArrayList();
            // One malformed group aborts the whole parse, so the caller gets null rather than a
            // partial list.
            for (int i = 0; i < arr.length(); i++) {
                JSONObject groupObj = arr.getJSONObject(i);
                SsoItemCursor ssoItem = parseControlGroup(groupObj);
                ssoInfo.add(ssoItem);
            }

            Log.info(logTag, String.format("%d activities have sso info", ssoInfo.size()));

            return ssoInfo;
        } catch (Exception e) {
            Log.error(logTag, "parse sso info fail", e);
            return null;
        }
    }

    private String buildUrl(String path) {
        String base = baseUrl;
        if (TextUtils.isEmpty(base)) {
            base = SSLHttpRequest.getVpnUrl();
        }

        return base + path;
    }

    /**
     * Returns null on any exception. The header uses the constructor's TWFID or, if that is empty,
     * the current one from SSLHttpRequest.
     */
    private String sendRequest(String urlStr) {

        Log.info(logTag, "send request to " + urlStr);

        try {
            HashMap postHeader = new HashMap();
            String twfid = this.twfid;
            if (TextUtils.isEmpty(twfid)) {
                twfid = SSLHttpRequest.getTwfId();
            }

            postHeader.put("TWFID", twfid);
            String result = null;
            HttpsPoster sender = new HttpsPoster();
            result = sender.post(urlStr, postHeader, null, "utf-8", null);
            sender.disconnect();

            return result;
        } catch (Exception e) {
            Log.error(logTag, "send request fail", e);
            return null;
        }
    }

    /**
     * Removes a domain from a user name. With '@' it keeps the part before it, so alice@corp
     * becomes alice. Otherwise it keeps the part after the first backslash, so CORP\alice becomes
     * alice. A name with neither is unchanged, since indexOf returns -1 and substring starts at 0.
     */
    private String stripDomain(String strUser) {

        if (!TextUtils.isEmpty(strUser)) {
            if (strUser.indexOf('@') != -1)
                strUser = strUser.substring(0, strUser.indexOf('@'));
            else
                strUser = strUser.substring(strUser.indexOf('\\') + 1, strUser.length());
        }
        return strUser;
    }

    /**
     * Substitutes the full login name for {username}. Without auth info, or for an empty value,
     * the text is returned unchanged; this also happens when the replace throws, for example on a
     * null user name.
     */
    private String replaceUsername(String username) {

        if (authInfo != null && !TextUtils.isEmpty(username)) {
            try {
                String usr = authInfo.getUser();
                return username.replace("{username}", usr);
            } catch (Exception e) {
                Log.error(logTag, "replace user info exception", e);
            }
        }

        return username;
    }

    /**
     * {user} is replaced by the name without its domain and {username} by the full name. For
     * example, with the login alice@corp, "{user}/{username}" becomes "alice/alice@corp".
     */
    private String replaceUserPlaceholders(String username) {

        if (authInfo != null && !TextUtils.isEmpty(username)) {
            try {
                String usr = authInfo.getUser();
                usr = stripDomain(usr);
                username = username.replace("{user}", usr);
                usr = authInfo.getUser();
                username = username.replace("{username}", usr);
            } catch (Exception e) {
                Log.error(logTag, "replace user info exception", e);
            }
        }

        return username;
    }

    /**
     * Substitutes the stored password for {password}. If getPassword or replace throws, the error
     * is logged and the template is returned unchanged.
     */
    private String replacePassword(String password) {
        if (authInfo != null && !TextUtils.isEmpty(password)) {
            try {
                String pwd = authInfo.getPassword();
                return password.replace("{password}", pwd);
            } catch (Exception e) {
                Log.error(logTag, "replace user info exception", e);
            }
        }

        return password;
    }

    ;

    /**
     * Action codes come from value_type. -1 sets a check state from "1" or a list index. 0 fills
     * text with both user placeholders, 1 with the full user name and 2 with the password. 3 marks
     * a click, and any other code leaves the control unchanged.
     */
    private void applyControlAction(SsoControl control, long action, String value) {

        assert (control != null && value != null);

        switch ((int) action) {

            case -1:
                // 当设置为此状态时，默认取之为CheckBox或RadioButton的状态值
                if (control.getType().equals("radiobutton") || control.getType().equals("checkbox")) {
                    // 设置CheckBox或RadioButton的状态值
                    control.setChecked(value.equals("1"));
                } else if (control.getType().equals("listview")) {
                    // 设置Spinner第几项为选中状态
                    try {
                        // A non-numeric index is logged and the index stays at 0.
                        control.setValueIndex(Integer.parseInt(value));
                    } catch (Exception e) {
                        Log.error(logTag, "parse index value exception", e);
                    }
                }

                break;

            case 0:
                // 替换不带域的用户名{user}及全用户名{username}
                control.setValue(replaceUserPlaceholders(value));
                break;

            case 1:
                // 使用全用户名(可能带有域后缀)
                control.setValue(replaceUsername(value));
                break;

            case 2:
                // 使用密码
                control.setValue(replacePassword(value));
                break;

            case 3:
                // 点击此项
                control.markClicked();
                break;

            default:
                // unknown value type
                break;

        }
    }

    /**
     * Search keys are registered in the order of the enabled entries in the match array, and this
     * sets the order in which matchNode tries them. Only the first three enabled entries are kept,
     * and any type other than id or coded_id is treated as text.
     */
    private SsoControl parseControl(JSONObject ctrlObj, String activity) throws JSONException {

        // 控件类型
        String type = ctrlObj.getString("type");
        // 动作延迟
        long delay = ctrlObj.getLong("delay");

        SsoControl ctrl = new SsoControl(activity, type, delay);

        // 查找控件方式
        JSONArray arrMatch = ctrlObj.getJSONArray("match");
        for (int i = 0; i < arrMatch.length(); i++) {
            JSONObject matchObj = arrMatch.getJSONObject(i);

            String enabled = matchObj.getString("enable");
            if (!enabled.equals("1"))
                continue;

            String match = matchObj.getString("type");
            String value = matchObj.getString("value");
            if (match.equals("id")) {
                // 使用id字符串查找
                ctrl.setIdValue(value);
            } else if (match.equals("coded_id")) {
                // 使用码表id查找
                ctrl.setCodedIdValue(WebUtils.stripBeforeAt(value));
            } else {
                // 使用文本内容查找
                ctrl.setTextValue(value);
            }
        }

        // 点击控件后的动作
        long valueType = -1;
        String valueTag = ctrlObj.getString("value_type");
        // An empty value_type keeps -1, the check-state or index action. A non-numeric one throws
        // NumberFormatException, which escapes this method and is caught in fetchSsoInfo, aborting
        // the whole parse.
        if (!TextUtils.isEmpty(valueTag))
            valueType = Long.parseLong(valueTag);

        String value = "";
        if (ctrlObj.has("value"))
            value = ctrlObj.getString("value");

        String extra = WebUtils.optStringOr(ctrlObj, "extra", "");

        // setExtra runs after the match keys are set so that an empty initCodeId can be filled
        // from the coded id.
        if (!TextUtils.isEmpty(extra)) {
            ctrl.setExtra(SsoControlExtraData.parse(extra));
        }

        // The action is applied last and stores the filled-in value on the control.
        applyControlAction(ctrl, valueType, value);

        return ctrl;
    }

    ;

    /**
     * The group id names the activity, and every control built from the group is tagged with it.
     */
    private SsoItemCursor parseControlGroup(JSONObject groupObj) throws JSONException {

        // 需要操作的activity
        String app = groupObj.getString("id");
        // 需要操作的控件集合
        ArrayList vecCtrls = new ArrayList();
        JSONArray arrControls = groupObj.getJSONArray("controls");
        for (int i = 0; i < arrControls.length(); i++) {
            JSONObject ctrlObj = arrControls.getJSONObject(i);
            SsoControl ctrl = parseControl(ctrlObj, app);
            vecCtrls.add(ctrl);
        }

        return new SsoItemCursor(app, vecCtrls);
    }

}
