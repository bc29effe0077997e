/*
 * Sends a unit search built from filter fields (type, industry, scale, scope, address, creation
 * date range, proportion, count, name) under the "GetUnitsByTask" operation, and reads the
 * matching units into retRows. Callers fill those fields and strCurrentPage before calling
 * PacketData. ParsReturnData reports success only when at least one row was parsed and no row
 * threw. retRows is never cleared, so repeated calls on one instance append.
 */
package com.renvora.xml;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/***任务 根据随机抽取选中的单位
 */
public class sgyGetUnitsByRandom extends JsonBase{
    public static String optString =  "GetUnitsByTask";
    /**
     * This field has no default. If it is left null, JSONObject.put removes the "currentpage1"
     * key, so no page is sent.
     */
    public String strCurrentPage;// 分页用的

    public ArrayList<singleUnitsByTask> retRows;
    public String units_type = "";
    public String unit_industry = "";
    public String unit_scale = "";
    public String unit_scope = "";
    public String unit_address = "";
    public String unit_create_time_start = "";
    public String unit_create_time_end = "";
    public String random_proportion = "";
    public String units_sum = "";
    public String unit_select_type = "";
    public String unit_name = "";

    public sgyGetUnitsByRandom() {
        super(optString);
        retRows = new ArrayList<singleUnitsByTask>();
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        // When the reply is null the try block is skipped and false is returned with retRows
        // untouched.
        if (outJsonObject != null)
        {
            try {
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");

                // An empty "result" array never enters the loop, so bRet stays false even though
                // the reply was well formed.
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleUnitsByTask snInfo = new singleUnitsByTask();

                    snInfo.id = js.getString("id");
                    snInfo.unit_name = js.getString("unit_name");
                    snInfo.unit_corperator = js.getString("unit_corperator");
                    snInfo.unit_address = js.getString("unit_address");
                    snInfo.moni_keshi_id= js.getString("moni_keshi_id");
                    snInfo.unit_reg_code= js.getString("unit_reg_code");
                    snInfo.unit_company_code= js.getString("unit_company_code");
                    snInfo.unit_may_code= js.getString("unit_may_code");
                    snInfo.unit_phone_num= js.getString("unit_phone_num");
                    // The keshi name comes from the reply key "name", not "keshi_name".
                    snInfo.keshi_name = js.getString("name");
                    snInfo.count_sum = js.getString("count_sum");

                    retRows.add(snInfo);
                    // Set inside the loop; a later row that throws sets it back to false.
                    bRet = true;
                }

            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
                bRet = false;
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("unit_name", unit_name);
            // unit_select_type is sent under the key "unitselecttype" and the page under
            // "currentpage1", so the request keys do not all match the field names.
            optData.put("unitselecttype", unit_select_type);
            optData.put("units_type", units_type);
            optData.put("unit_industry", unit_industry);
            optData.put("unit_scale", unit_scale);
            optData.put("unit_scope", unit_scope);
            optData.put("unit_address", unit_address);
            optData.put("unit_create_time_start", unit_create_time_start);
            optData.put("unit_create_time_end", unit_create_time_end);
            optData.put("random_proportion", random_proportion);
            optData.put("units_sum", units_sum);
            optData.put("random_proportion", random_proportion);

            optData.put("currentpage1", strCurrentPage);
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
