/*
 * Sends eight filter fields and reads each element of the result array into a singleSumCount. Each
 * one holds the count strings for those filters plus txt_getsum. Parsed rows go to
 * arr_singleSumCount, and a missing key in any row stops the parse and returns false.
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
public class sgyGetSumCount extends JsonBase {

    public static String optString = "GetSumCount";

    /**
     * Every filter defaults to an empty string and is sent even when empty; the key for this one
     * is units_name, while the others use unit_ or units_type.
     */
    public String units_name = "";
    public String units_type = "";
    public String unit_industry = "";
    public String unit_scale = "";
    public String unit_scope = "";
    public String unit_address = "";
    /**
     * Sent as given; this class does not check the time format or that start comes before end.
     */
    public String unit_create_time_start = "";
    public String unit_create_time_end = "";

    public singleSumCount str_singleSumCount = new singleSumCount();
    public ArrayList<singleSumCount> arr_singleSumCount = new ArrayList<singleSumCount>();

    public sgyGetSumCount() {

        super(optString);
    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;
        if (outJsonObject != null) {
            try {
                // result must be an array; each element is one set of counts.
                JSONArray jaArray = outJsonObject.getJSONArray("result");

                for (int index = 0; index < jaArray.length(); index++) {
                    JSONObject js = jaArray.getJSONObject(index);
                    singleSumCount snInfo = new singleSumCount();
                    // Each count is read with getString, so a numeric 7 arrives as "7", and a
                    // missing key aborts with false while keeping the rows already added.
                    snInfo.units_type_count = js.getString("units_type_count");
                    snInfo.unit_industry_count = js.getString("unit_industry_count");
                    snInfo.unit_industry_count = js.getString("unit_industry_count");
                    snInfo.unit_scale_count = js.getString("unit_scale_count");
                    snInfo.unit_scope_count = js.getString("unit_scope_count");
                    snInfo.unit_address_count = js.getString("unit_address_count");
                    snInfo.unit_time_count = js.getString("unit_time_count");
                    snInfo.txt_getsum = js.getString("txt_getsum");
                    snInfo.units_name_count = js.getString("units_name_count");
                    // Nothing clears the list, so a second parse on the same instance appends a
                    // second set of counts.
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
        try {
            optData.put("units_name", units_name);
            optData.put("units_type", units_type);
            optData.put("unit_industry", unit_industry);
            optData.put("unit_scale", unit_scale);
            optData.put("unit_scope", unit_scope);
            optData.put("unit_address", unit_address);
            optData.put("unit_create_time_start", unit_create_time_start);
            optData.put("unit_create_time_end", unit_create_time_end);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

}
