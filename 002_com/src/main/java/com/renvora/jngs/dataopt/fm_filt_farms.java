/*
 * Searches farming services by area and class. PacketData sends areaid and classid, and
 * ParsReturnData turns each "result" element into a singleFarmingData through its fromJson. The
 * list goes into dataMessage with arg1 0, or arg1 1 and the raw reply text on error.
 */
package com.renvora.jngs.dataopt;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按地区或类别查询农服
 */
public class fm_filt_farms extends JngsJsonBase {
    public static String optString = "get_farming_search";

    public String areaid;
    public String classid;
    public ArrayList<singleFarmingData> retRows = new ArrayList<>();

    public fm_filt_farms() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {
                dataMessage = new Message();

                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleFarmingData snInfo = new singleFarmingData();
                    snInfo.fromJson(js);
                    // Rows are appended and never cleared, so reusing the instance mixes the
                    // results of several searches.
                    retRows.add(snInfo);
                }

                bRet = true;

                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
            } catch (Exception ex) {
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
                android.util.Log.e(LogTAG, ex.getMessage());
            }
        }

        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // Both fields start null, and org.json removes a key put with null, so an unset filter
            // is left out of the request.
            optData.put("areaid", areaid);
            optData.put("classid", classid);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
