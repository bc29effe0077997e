/*
 * Retrieves the top-level archive categories for one company. PacketData sends page 1 and the
 * company id as comid. ParsReturnData maps each result element to a singleDzDangClass, using the
 * same five tree fields that getDzDangClass reads for child categories. Rows accumulate in
 * retRows, which is created once in the constructor.
 */
package com.renvora.dzdangdata;

import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getDzDangList extends JsonBase {
    public static String optString = "sgy_get_post_catalog";

    public getDzDangList() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
        retRows = new ArrayList<singleDzDangClass>();
    }
    public ArrayList<singleDzDangClass> retRows = null;

    /**
     * companyid has no default; if it is left null, put removes the key and comid is not sent.
     */
    public String companyid;

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (null != outJsonObject) {
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject subjs = jaArray.getJSONObject(i);
                    singleDzDangClass snInfo = new singleDzDangClass();
                    snInfo.CATEGORY_ID = subjs.getString("CATEGORY_ID");
                    snInfo.CATEGORY_NAME = subjs.getString("CATEGORY_NAME");
                    snInfo.PARENT_TREE_NODE = subjs.getString("PARENT_TREE_NODE");
                    snInfo.CATEGORY_TYPE = subjs.getString("CATEGORY_TYPE");
                    snInfo.TREE_NODE = subjs.getString("TREE_NODE");
                    retRows.add(snInfo);
                }
                // An empty result array still returns true, with no rows added.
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
            optData.put("comid", companyid);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        strUserId = GlobalData.getSharedData("userid").toString();
    }
}
