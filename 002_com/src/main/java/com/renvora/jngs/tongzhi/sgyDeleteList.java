/*
 * Sends a "deletenotify" request for the notice id in real_id. It reports success when the
 * server's result object carries a non-zero id. RunJsonData posts through interfaceJsonUrl.
 */
package com.renvora.jngs.tongzhi;

import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONObject;

public class sgyDeleteList extends JngsJsonBase {
    public static String optString = "deletenotify";
    public ArrayList<singleLocalNotifyInfo> retRows;
    /**
     * Field initializers run after the super constructor, so this copies whatever interfaceUrl the
     * base set there. Later changes to interfaceUrl are not seen by RunJsonData.
     */
    public String interfaceJsonUrl = interfaceUrl;

    public sgyDeleteList() {
        super(optString);
        retRows = new ArrayList<singleLocalNotifyInfo>();
    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;
        if (outJsonObject != null) {
            try {
                JSONObject json = outJsonObject.getJSONObject("result");
                int retnum = json.optInt("id");
                // optInt yields 0 for a missing or non-numeric id, and 0 counts as failure.
                if (retnum != 0) {
                    bRet = true;
                } else {
                    bRet = false;
                }
            } catch (Exception exp) {
                Log.e(LogTAG, exp.getMessage());
            }
        }
        return bRet;
    }

    public String real_id = "";
    public String unit_select_type = "2";
    public String currentpage = "1";

    @Override
    public void PacketData() {
        try {
            optData.put("nid", real_id);

        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());

        }
    }
    public boolean RunJsonData() {
        return RunData(interfaceJsonUrl);
    }

}
