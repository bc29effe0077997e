/*
 * Sends an audit decision on a leave request ("sgy_audit_askleave") to
 * Const.JSON_INTERFACE_URL_FORSGY. The caller sets state, id and strbhremark before the request
 * runs. PacketData copies them into optData under "state", "id" and "bhremark". ParsReturnData
 * builds no dataMessage and returns true only when result.id is a non-zero integer.
 */
package com.renvora.jngs.kaoqinguanli;

import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.Const;

import java.util.ArrayList;

import org.json.JSONObject;

public class sgyAskShenhe extends JngsJsonBase {

    public static String optString = "sgy_audit_askleave";
    public ArrayList<singleTaskInfo> retRows = null;
    public String rebid = "";
    public String state = "";
    public String id = "";
    public String strbhremark = "";

    public sgyAskShenhe() {
        super(optString);
        interfaceUrl = com.renvora.plat.data.Const.JSON_INTERFACE_URL_FORSGY;
        retRows = new ArrayList<singleTaskInfo>();
        super.prepareCustomData();
    }

    @Override
    public void PacketData() {
        strUserId = Const.curUserInfo.UserId;
        try {
            // A failing put is only logged, so the request may go out with some keys missing.
            optData.put("state", state);
            optData.put("id", id);
            optData.put("bhremark", strbhremark);
        }
        catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        if (outJsonObject != null) {
            try {
                // getJSONObject throws when "result" is missing, and the catch leaves bRet false.
                JSONObject jObj = outJsonObject.getJSONObject("result");
                // optInt returns 0 when "id" is absent or not a number, so either case counts as
                // failure.
                int retnum = jObj.optInt("id");
                if (retnum != 0) {
                    bRet = true;
                }
                else {
                    bRet = false;
                }
            }
            catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }
}
