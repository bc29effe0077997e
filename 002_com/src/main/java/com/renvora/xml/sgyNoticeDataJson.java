/*
 * Retrieves the current user's notices ("sgy_get_self_notice") and turns each row of "result" into
 * a singleNoticeInfo in retRows. Values are read with optString and optInt, so a missing key
 * becomes "" or 0 instead of stopping the parse. PacketData adds nothing to the request.
 */
package com.renvora.xml;

import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgyNoticeDataJson extends JngsJsonBase {
    public static String optString = "sgy_get_self_notice";
    public ArrayList<singleNoticeInfo> retRows = null;

    public sgyNoticeDataJson()
    {
        super(optString);
        retRows = new ArrayList<singleNoticeInfo>();
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (outJsonObject != null) {
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                // This check does not change the outcome: an empty array still reaches bRet =
                // true, with no rows added.
                if (jaArray.length() > 0){
                    for (int i = 0; i < jaArray.length(); i++) {
                        JSONObject js = jaArray.getJSONObject(i);
                        singleNoticeInfo snInfo = new singleNoticeInfo();
                        snInfo.titleString = js.optString("title");
                        // optInt returns 0 when a count is missing or not numeric, so a 0 count
                        // cannot be told apart from an absent field.
                        snInfo.sendingcount = js.optInt("sendcount");
                        snInfo.downcount = js.optInt("downcount");
                        snInfo.havelookcount = js.optInt("lookcount");
                        snInfo.senddate = js.optString("senddate");
                        snInfo.nid = js.optInt("id");
                        // uid comes from the inherited strUserId, not from the reply, so every row
                        // gets the same value.
                        snInfo.uid = strUserId;
                        retRows.add(snInfo);
                    }
                }
                bRet = true;
            }
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
    }
}
