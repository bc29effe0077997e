/*
 * Requests the list named by optString with no parameters of its own. From each result element it
 * keeps only the name, storing it as sub_name on a singleTaskClass in arr_singleSumCount.
 */
package com.renvora.xml;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取字典表
 *
 */
public class sgyGetCommRegulationBasic extends JsonBase {

    public static String optString = "sgy_get_commregulationbasic";
    public singleSumCount str_singleSumCount = new singleSumCount();
    /**
     * Holds singleTaskClass items, one per result element. Nothing clears it, so a second parse
     * appends to the first.
     */
    public ArrayList<singleTaskClass> arr_singleSumCount = new ArrayList<singleTaskClass>();


    public sgyGetCommRegulationBasic() {

        super(optString);
    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;
        if (outJsonObject != null) {
            try {
                JSONArray jaArray = outJsonObject.getJSONArray("result");

                for (int index = 0; index < jaArray.length(); index++) {

                    JSONObject js = jaArray.getJSONObject(index);
                    singleTaskClass snInfo = new singleTaskClass();
                    // Only the name key is read; if it is missing, this throws, ends the loop and
                    // returns false with earlier rows kept.
                    snInfo.sub_name = js.getString("name");


                    arr_singleSumCount.add(snInfo);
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

    }

}
