/*
 * Fetches a unit list under the "GetUnitST" operation and reads each row of "result" into a
 * singleUnitsByTask in retRows. Because the catch also returns true, the parse returns false only
 * when outJsonObject is null. retRows is created once and appended to on every parse.
 */
package com.renvora.xml;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/***获取单位列表
 */
public class sgyGetUnitsST extends JsonBase{
    public static String optString = "GetUnitST";
    public ArrayList<singleUnitsByTask> retRows;
    public String unit_select_type= "0";
    public String currentpage =  "1";

    public sgyGetUnitsST() {
        super(optString);
        retRows = new ArrayList<singleUnitsByTask>();
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (outJsonObject != null) {
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");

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
                    snInfo.keshi_name = js.getString("name");
                    // These rows carry no "count_sum", "state" or "biaoji_type", so those fields
                    // of each singleUnitsByTask are left unset by this parse.
                    retRows.add(snInfo);
                }
                bRet = true;

            }
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
            // 解析出错时仍返回成功，保留已解析的行
            bRet = true;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
    }
}
