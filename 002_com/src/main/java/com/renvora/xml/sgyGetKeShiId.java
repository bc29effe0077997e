/*
 * Requests GetKeShiinfo with a fixed currentpage of "1" and parses each result element into a
 * singleKeShi holding id, style, name and tel_num. True means the whole array was read with no
 * missing key.
 */
package com.renvora.xml;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 检查科室信息
 *
 */
public class sgyGetKeShiId extends JsonBase {

    public static String optString = "GetKeShiinfo";

    public ArrayList<singleKeShi> retRows = null;

    public sgyGetKeShiId() {

        super(optString);
        retRows = new ArrayList<singleKeShi>();
    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;
        if (outJsonObject != null) {
            try {

                // For an empty array the loop does not run and true is returned with retRows
                // unchanged.
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int index = 0; index < jaArray.length(); index++) {
                    JSONObject js = jaArray.getJSONObject(index);
                    singleKeShi snInfo = new singleKeShi();
                    // All four keys are required. If tel_num is missing on the third row, parsing
                    // stops with false and the first two rows remain.
                    snInfo.id = js.getString("id");
                    snInfo.style = js.getString("style");
                    snInfo.name = js.getString("name");
                    snInfo.tel_num = js.getString("tel_num");

                    retRows.add(snInfo);
                }
                return true;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // The page is a constant, so only the first page is requested.
            optData.put("currentpage", "1");
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

}
