/*
 * Searches companies by a match string and returns each hit as a singleComponyInfo with its id and
 * company name. PacketData sends only strMatcher, as match. ParsReturnData appends to retRows,
 * which the constructor creates, and returns true once the result array is read, or false when the
 * array is missing or an element lacks either field.
 */
package com.renvora.dzdangdata;

import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class sgySearchCompony extends JsonBase {

    public static String optString = "sgy_search_com";

    public sgySearchCompony() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
        retRows = new ArrayList<singleComponyInfo>();
    }

    public String strMatcher = "";

    public ArrayList<singleComponyInfo> retRows = null;

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (null != outJsonObject) {
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleComponyInfo snInfo = new singleComponyInfo();
                    snInfo.id = js.getString("id");
                    snInfo.company_name = js.getString("company_name");

                    this.retRows.add(snInfo);
                }
                return true;
            }
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // An empty strMatcher is still sent, as an empty match value.
            optData.put("match", strMatcher);
        } catch (JSONException e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        strUserId = GlobalData.getSharedData("userid").toString();
    }
}
