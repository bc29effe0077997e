/*
 * Searches farming services by keyword. PacketData sends keyword, and ParsReturnData builds one
 * singleFarmingData per "result" element via fromJson. The list is handed over in dataMessage with
 * arg1 0, or arg1 1 with the raw reply text when parsing fails.
 */
package com.renvora.jngs.dataopt;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按关键字查询农服
 */
public class fm_find_farms extends JngsJsonBase {
    public static String optString = "get_find_farms";

    public String keyword;
    public ArrayList<singleFarmingData> retRows = new ArrayList<>();

    public fm_find_farms() {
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
                    // Appended without clearing, so a second search on the same instance keeps the
                    // first results.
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
            // keyword starts null, and org.json drops a key whose value is null, so an unset
            // keyword sends no "keyword" key.
            optData.put("keyword", keyword);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
