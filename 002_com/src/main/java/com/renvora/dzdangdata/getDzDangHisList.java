/*
 * Lists the user's electronic archive records as singleDzDangHisItem rows. PacketData requests
 * only page 1, and the user comes from strUserId, which prepareCustomData sets. ParsReturnData
 * copies seven fields of each result element into a row appended to retRows, storing CATEGORY_NAME
 * as strAppName.
 */
package com.renvora.dzdangdata;

import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 电子档案历史列表
 */
public class getDzDangHisList extends JsonBase {
    public static String optString = "nsr_get_ed_index";

    public getDzDangHisList() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
        retRows = new ArrayList<singleDzDangHisItem>();
    }

    public ArrayList<singleDzDangHisItem> retRows = null;

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (null != outJsonObject) {

                // getJSONArray throws when result is absent or not an array; the catch then logs
                // the error and the method returns false.
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleDzDangHisItem snInfo = new singleDzDangHisItem();
                    snInfo.app_tcapid = js.getString("app_tcapid");
                    snInfo.app_date = js.getString("app_date");
                    snInfo.app_lastupdate = js.getString("app_lastupdate");
                    snInfo.app_workstep = js.getString("app_workstep");
                    snInfo.app_retremark = js.getString("app_retremark");
                    snInfo.strAppName = js.getString("CATEGORY_NAME");
                    // The record id comes from the upper-case ID key and is stored as
                    // app_hasappid.
                    snInfo.app_hasappid = js.getString("ID");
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
            optData.put("currentpage", "1");
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        strUserId = GlobalData.getSharedData("userid").toString();
    }
}
