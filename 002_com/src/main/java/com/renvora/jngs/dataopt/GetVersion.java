/*
 * Asks for the newest client version for an area. PacketData sends areaid, and ParsReturnData
 * copies softversion and url from the first "result" element into clientversion and updateurl,
 * returning true only then. No dataMessage is built here.
 */
package com.renvora.jngs.dataopt;

import com.renvora.jngs.data.Const;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 获取最新版本
 * */
public class GetVersion extends JngsJsonBase {
    public static String optString = "zgyClientVersion";
    public String clientversion = "";
    public String updateurl = "";
    public String areaid = "";

    public GetVersion() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        if (outJsonObject != null) {
            try {
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                // An empty array makes getJSONObject(0) throw, so the method logs, returns false,
                // and both fields keep their earlier values.
                JSONObject item = jaArray.getJSONObject(0);
                clientversion = item.optString("softversion");
                updateurl = item.optString("url");
                bRet = true;
            } catch (Exception ex) {
                android.util.Log.e(LogTAG, ex.getMessage());
            }
        }

        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("areaid", areaid);
        } catch (JSONException ex) {
            android.util.Log.e(LogTAG, ex.getMessage());
        }
    }

}
