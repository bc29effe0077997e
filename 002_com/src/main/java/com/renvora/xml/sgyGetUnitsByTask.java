/*
 * Lists the units attached to one task ("GetUnitsByTask"), with optional filters on name, legal
 * person, address, keshi id and registration code, and paging through strCurrentPage. Each row
 * also carries a completion state and an outdated marker. Callers set taskid and the filters
 * before calling PacketData. ParsReturnData then appends to retRows, which keeps growing across
 * calls on the same instance.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/***任务 根据任务ID显示选中的单位
 */
public class sgyGetUnitsByTask extends JsonBase{
    public static String optString = "GetUnitsByTask";
    public String strCurrentPage;// 分页用的

    public ArrayList<singleUnitsByTask> retRows;
    public String taskid = "";
    public String unit_name = "";
    public String unit_corperator = "";
    public String unit_address = "";
    public String moni_keshi_id= "";
    public String unit_reg_code= "";
    public String unit_company_code= "";
    public String unit_may_code= "";
    public String unit_phone_num= "";
    /**
     * The default "0" is sent as "unitselecttype" unless the caller changes it.
     */
    public String unit_select_type= "0";

    public sgyGetUnitsByTask() {
        super(optString);
        interfaceUrl =  Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<singleUnitsByTask>();
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        JSONObject outJsonObject = this.outJsonObject;
        try {
            // Together with the catch, this makes a null reply the only case that returns false.
            // Example: an empty array returns true with no rows, and a row missing "state" returns
            // true with the earlier rows kept.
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
                    // "state" and "biaoji_type" are stored as raw strings in strCheckedComplete
                    // and IsHasOutDate; no conversion or validation is done here.
                    snInfo.strCheckedComplete = js.getString("state");
                    snInfo.IsHasOutDate = js.getString("biaoji_type");
                    snInfo.count_sum = js.getString("count_sum");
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
        try {
            optData.put("taskid", taskid);
            optData.put("unitselecttype", unit_select_type);
            optData.put("unit_name", unit_name);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("moni_keshi_id", moni_keshi_id);
            optData.put("unit_reg_code", unit_reg_code);
            // A null strCurrentPage makes JSONObject.put remove the key, so the request then
            // carries no "currentpage1".
            optData.put("currentpage1", strCurrentPage);
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
