/*
 * Fetches the first page of items in one class, named by tcap_classid, and turns each result
 * element into a singleYuBanLiItem holding its ID, name and detail. Parsing appends to retRows and
 * returns true once the whole array is read; a missing field or array is logged and the method
 * returns false.
 */
package com.renvora.dzdangdata;

import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getDzDangItems extends JsonBase {
    public static String optString = "nsr_get_ed_docs_list";

    public getDzDangItems() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
        retRows = new ArrayList<singleYuBanLiItem>();
    }

    public ArrayList<singleYuBanLiItem> retRows = null;
    public String tcap_classid = "";

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (null != outJsonObject) {
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                for(int i=0;i<jaArray.length();i++)
                {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleYuBanLiItem snInfo = new singleYuBanLiItem();
                    // The upper-case ID key is stored in the lower-case id field.
                    snInfo.id = js.getString("ID");
                    snInfo.tcap_name = js.getString("tcap_name");
                    snInfo.tcap_detail = js.getString("tcap_detail");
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
        try{
            // tcap_classid is sent as tcap_class; its default empty string is sent unchanged.
            optData.put("tcap_class", tcap_classid);
            optData.put("currentpage","1");
        }catch (Exception e){
            Log.e(LogTAG, e.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        strUserId = GlobalData.getSharedData("userid").toString();
    }
}
