/*
 * Holds the extra matching data for controls inside a web view: the host web view id and coded id,
 * the page url, the initial coded id and the control type. It converts this data to and from JSON
 * using the same five key names. parse returns null only for empty input. If parsing fails, it
 * logs the error and still returns the object, leaving any field not yet assigned as null.
 */
package com.garsadex.sso;

import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.sso.web.WebUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SsoControlExtraData {

    private static final String TAG = "SSO-SSOControlExtraData";

    public static SsoControlExtraData parse(String jsonData) {

        if (TextUtils.isEmpty(jsonData)) {
            Log.error(TAG, "json data is empty!!");
            return null;
        }

        SsoControlExtraData newObj = new SsoControlExtraData();

        try {
            JSONObject obj = new JSONObject(jsonData);

            newObj.webViewId = WebUtils.optStringOr(obj, "webViewId", "");
            newObj.webViewCodedId = WebUtils.optStringOr(obj, "webViewCodedId", "");
            newObj.url = WebUtils.optStringOr(obj, "url", "");
            newObj.controlType = WebUtils.optStringOr(obj, "controlType", "");
            newObj.initCodeId = WebUtils.optStringOr(obj, "initCodeId", "");
        } catch (JSONException e) {
            Log.error(TAG, "parse SSOControlExtraData failed!", e);
        }

        return newObj;
    }

    public SsoControlExtraData() {

    }

    /**
     * Note the parameter order: initCodeId comes before controlType.
     */
    public SsoControlExtraData(String id, String codedId, String url, String initCodeId, String controlType) {

        webViewId = id;
        webViewCodedId = codedId;
        this.url = url;
        this.initCodeId = initCodeId;
        this.controlType = controlType;
    }

    public String webViewId;     // 超文本运行窗体的id

    public String webViewCodedId;    // 超文本运行窗体的码表id

    public String url;  // 控件现实的链接地址

    public String initCodeId;

    public String controlType;

    /**
     * A failed put is logged and the partly filled object is returned. A null field is left out of
     * the result, because JSONObject.put with a null value removes the key.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("webViewId", webViewId);
            obj.put("webViewCodedId", webViewCodedId);
            obj.put("initCodeId", initCodeId);
            obj.put("controlType", controlType);
            obj.put("url", url);
        } catch (Exception e) {
            Log.error(TAG, "toJson failed!", e);
        }

        return obj;
    }

    @Override
    public String toString() {
        return "extra:" + String.format(Locale.getDefault(), "{webViewId:%s,webViewCodedId:%s,controlType:%s,initCodeId:%s,url:%s}", webViewId, webViewCodedId, controlType, initCodeId, url);
    }
}
