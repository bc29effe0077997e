/*
 * Submits a new electronic archive record and reads back the id it was given. PacketData sends
 * CATEGORY_ID as ed_docs_id together with the user, appid and companyid fields. ParsReturnData
 * reads the integer result.id, stores it as a decimal string in strRet_AppId, and returns true
 * only when that succeeds.
 */
package com.renvora.dzdangdata;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.JsonBase;

import org.json.JSONObject;

public class getDzDangId extends JsonBase {
    public static String optString = "nsr_post_an_eddoc";

    public getDzDangId() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORNSR;
        snInfo = new singleYuBanLiId();
    }

    public singleYuBanLiId snInfo = null;
    public String strApp_UserID = "1";
    public String CATEGORY_ID = "1";
    public String appid = "";
    public String strRet_AppId = "";
    public String companyid = "";

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        if (null != outJsonObject) {
            try {
                JSONObject js = outJsonObject.getJSONObject("result");
                snInfo = new singleYuBanLiId();
                // getInt also accepts a numeric string; for example, an id of 42 becomes "42" in
                // strRet_AppId.
                int nId = js.getInt("id");
                strRet_AppId = Integer.toString(nId);
                bRet = true;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // CATEGORY_ID is sent under the ed_docs_id key and, like strApp_UserID, defaults to
            // "1".
            optData.put("ed_docs_id", CATEGORY_ID);
            optData.put("app_userid", strApp_UserID);
            optData.put("appid", appid);
            optData.put("companyid", companyid);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        strUserId = GlobalData.getSharedData("userid").toString();
    }
}
