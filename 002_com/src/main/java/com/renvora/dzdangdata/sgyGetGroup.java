/*
 * Fetches the group list for a group type and level and turns each result element into a
 * singlGroupInfo. ParsReturnData builds a fresh retRows on each call, so rows do not pile up
 * across repeated parses, and retRows stays null until the first parse. Like sgyGetComListByGroup,
 * it picks its endpoint in prepareCustomData rather than in the constructor.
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

/**
 * 获取群列表 sgy_get_group
 *
 */

public class sgyGetGroup extends JsonBase {
    public static String optString = "sgy_get_group";
    public sgyGetGroup()
    {
        super(optString);
    }

    public ArrayList<singlGroupInfo> retRows;
    public String strGroupType;
    public String strGroupLevel = "0";

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        // The new list replaces the old one before the null check, so a failed parse leaves an
        // empty or partial list instead of the previous rows.
        retRows = new ArrayList<singlGroupInfo>();
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (null != outJsonObject) {
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                for(int i=0;i<jaArray.length();i++)
                {
                    JSONObject js = jaArray.getJSONObject(i);
                    singlGroupInfo snInfo = new singlGroupInfo();
                    snInfo.id = js.getString("id");
                    snInfo.grouptype = js.getString("grouptype");
                    snInfo.groupname = js.getString("groupname");
                    snInfo.personstyle = js.getString("personstyle");
                    snInfo.personid = js.getString("personid");
                    // The server's count key is stored in the counts field.
                    snInfo.counts = js.getString("count");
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
            // strGroupType has no default; while it is null, put removes grouptype and only
            // grouplevel is sent.
            optData.put("grouptype", strGroupType);
            optData.put("grouplevel", strGroupLevel);
        }catch (JSONException e){
            Log.e(LogTAG, e.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        strUserId = GlobalData.getSharedData("userid").toString();
        interfaceUrl = Const.JSON_INTERFACE_URL;
    }
}
