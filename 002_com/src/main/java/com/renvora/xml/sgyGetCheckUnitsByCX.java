/*
 * Sends real_id and parses each element of the response's result array into a singleCheckUnitByCX.
 * Thirteen string fields are copied one for one from the keys of the same names. Rows are appended
 * to retRows, and any missing key stops the parse.
 */
package com.renvora.xml;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取检查单位列表截口
 *
 */
public class sgyGetCheckUnitsByCX extends JsonBase {

    public static String optString = "GeuUnitsByCX";
    public ArrayList<singleCheckUnitByCX> retRows = null;
    public String real_id = "";
    public String unit_select_type = "0";
    public String currentpage = "1";

    public sgyGetCheckUnitsByCX() {

        super(optString);
        retRows = new ArrayList<singleCheckUnitByCX>();
    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;
        if (outJsonObject != null) {
            try {

                // result must be a JSON array; getJSONArray throws otherwise and the method
                // returns false.
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int index = 0; index < jaArray.length(); index++) {
                    JSONObject js = jaArray.getJSONObject(index);
                    singleCheckUnitByCX snInfo = new singleCheckUnitByCX();

                    // getString throws on an absent key and converts numbers to text, so an id of
                    // 12 arrives as "12".
                    snInfo.id = js.getString("id");
                    snInfo.unit_name = js.getString("unit_name");
                    snInfo.unit_corperator = js.getString("unit_corperator");
                    snInfo.unit_address = js.getString("unit_address");
                    snInfo.moni_keshi_id = js.getString("moni_keshi_id");
                    snInfo.unit_reg_code = js.getString("unit_reg_code");
                    snInfo.unit_company_code = js.getString("unit_company_code");
                    snInfo.unit_may_code = js.getString("unit_may_code");
                    snInfo.unit_phone_num = js.getString("unit_phone_num");
                    snInfo.check_main_person_id = js.getString("check_main_person_id");
                    snInfo.check_minor_person_id = js.getString("check_minor_person_id");
                    snInfo.check_main_person = js.getString("check_main_person");
                    snInfo.check_minor_person = js.getString("check_minor_person");
                    retRows.add(snInfo);
                }
                return true;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
            // A parse exception gives false, as does a null response.
            return false;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // Only real_id goes into optData; unit_select_type and currentpage are not sent by
            // this method.
            optData.put("real_id", real_id);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }


}
