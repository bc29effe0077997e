/*
 * Asks the server ("getchushiuser") for a list of id and name pairs for one task and stores each
 * pair as a singleTaskpaifa in retRows, with the "name" value going into task_paifa. Set taskid
 * before calling PacketData. The request always asks for page 1.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * 责任科室
 */
public class sgyGetTaskpaifa extends JsonBase {
    public static String optString = "getchushiuser";
    public ArrayList<singleTaskpaifa> retRows = null;
    /**
     * If the caller never sets taskid, the string "-1" is sent unchanged.
     */
    public String taskid = "-1";

    public sgyGetTaskpaifa() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<singleTaskpaifa>();
    }
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (outJsonObject != null) {
                // An empty "result" array still returns true with no rows. A missing key in any
                // row returns false and keeps the rows parsed before it.
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");

                for (int i = 0; i < jaArray.length(); i++) {
                        JSONObject js = jaArray.getJSONObject(i);
                        singleTaskpaifa snInfo = new singleTaskpaifa();
                        snInfo.id = js.getString("id");
                        snInfo.task_paifa = js.getString("name");
                        retRows.add(snInfo);
                }

                bRet = true;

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
            optData.put("taskid", taskid);
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
