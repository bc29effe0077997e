/*
 * Builds and sends a notice made of a title, content and a target object that names the selected
 * groups and companies. PacketData writes the title and content, then converts notifyReceivers
 * through transReceivers into {"groups":[...],"companys":[...]}. ParsReturnData treats the send as
 * successful when the first string of the "result" array contains "ok:".
 */
package com.renvora.jngs.tongzhi;

import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class sgySendNotice extends JngsJsonBase {

    public static String optString = "sgy_send_notice";

    public sgySendNotice() {
        super(optString);
    }


    public String notifyTitle = "";
    public String notifyContent = "";
    /**
     * Must be set before PacketData runs. A null value makes transReceivers throw a
     * NullPointerException, which PacketData's catch logs, so the title and content are put but
     * the target is not.
     */
    public NotifyReceivers notifyReceivers;

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;

        if (outJsonObject != null) {
            try {
                JSONArray jsresult = outJsonObject.getJSONArray("result");
                String nid = jsresult.getString(0);
                // Matches "ok:" anywhere in the string, so "ok:15" succeeds, and so does a string
                // with other text before "ok:".
                int index = nid.indexOf("ok:");
                if (index >= 0) {
                    bRet = true;
                }
            } catch (Exception exp) {
                Log.e(LogTAG, exp.getMessage());
            }
        }

        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("title", notifyTitle);
            optData.put("content", notifyContent);
            JSONObject jsonTarget = transReceivers(notifyReceivers);
            optData.put("target", jsonTarget);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());

        }
    }

    public JSONObject transReceivers(NotifyReceivers nrc) {
        JSONObject jsonret = new JSONObject();
        JSONArray jsonGroupsArray = new JSONArray();
        JSONArray jsonCompanyArray = new JSONArray();
        try {
            // Only the map keys are sent and the values are ignored. HashMap iteration order is
            // unspecified, so the order within the array can vary.
            HashMap map = nrc.SelectedGroups;
            Iterator iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Object val = entry.getKey();
                jsonGroupsArray.put(val);
            }
            jsonret.put("groups", jsonGroupsArray);

            HashMap map2 = nrc.SelectedCompanys;
            Iterator iter2 = map2.entrySet().iterator();
            while (iter2.hasNext()) {
                Map.Entry entry = (Map.Entry) iter2.next();
                Object val = entry.getKey();
                jsonCompanyArray.put(val);
            }
            jsonret.put("companys", jsonCompanyArray);
        } catch (JSONException e) {
            Log.e(LogTAG, e.getMessage());
        }
        return jsonret;
    }
}
