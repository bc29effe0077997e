/*
 * Loads the child entries under one parent, whose id is sent as tid. Each result element becomes a
 * singleYuBanLiSubItems holding its id, name, requirements, type, download url and parent. Every
 * element must carry all six fields: the first missing one stops parsing, logs the error and
 * returns false, and rows already appended to retRows are kept.
 */
package com.renvora.dzdangdata;

import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getDzDangSubItems extends JsonBase {
    public static String optString = "nsr_get_eddoc";

    public getDzDangSubItems() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
        retRows = new ArrayList<singleYuBanLiSubItems>();
    }

    public ArrayList<singleYuBanLiSubItems> retRows = null;

    /**
     * Defaults to "1", so a request sent without setting it asks for the children of parent 1.
     */
    public String strParentId = "1";

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (null != outJsonObject) {

                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleYuBanLiSubItems snInfo = new singleYuBanLiSubItems();
                    snInfo.id = js.getString("ID");
                    snInfo.item_name = js.getString("item_name");
                    snInfo.item_requires = js.getString("item_requires");
                    snInfo.item_type = js.getString("item_type");
                    snInfo.item_downurl = js.getString("item_downurl");
                    // The server's parent key is kept as parentid, which lets callers group
                    // entries by parent.
                    snInfo.parentid = js.getString("parent");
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
            optData.put("tid", strParentId);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        strUserId = GlobalData.getSharedData("userid").toString();
    }
}
