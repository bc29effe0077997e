/*
 * Fetches all areas. No operation-specific fields are sent, and each "result" element becomes an
 * fm_single_area via fromJson. The results are collected in retRows and passed in dataMessage with
 * arg1 0, or arg1 1 and the raw reply text if parsing throws.
 */
package com.renvora.jngs.dataopt;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获得所有地市
 */
public class fm_get_areas_list extends JngsJsonBase {
    public static String optString = "get_areas_list";

    public fm_get_areas_list() {
        super(optString);
    }

    public ArrayList<fm_single_area> retRows = new ArrayList<>();

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {
                dataMessage = new Message();

                // A reply with an empty array still succeeds and gives an empty list; a reply
                // whose "result" is not an array fails with arg1 1.
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    fm_single_area snInfo = new fm_single_area();
                    snInfo.fromJson(js);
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
    }

}
