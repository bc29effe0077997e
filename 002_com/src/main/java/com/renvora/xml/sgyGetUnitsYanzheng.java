/*
 * Searches daily-check companies by unit name ("getDailyCheckCompanyList") at a URL built from
 * com.renvora.data2.Const.BASE_URL. The reply keys phone, person, address, name and license are
 * mapped onto singleUnitsByTask fields. The outcome goes out through dataMessage: what = 0 after a
 * complete parse and what = 1 when a row throws, with obj pointing to retRows in both cases.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/***按单位名称查询日常检查企业列表
 */
public class sgyGetUnitsYanzheng extends JsonBase{
    public static String optString = "getDailyCheckCompanyList";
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
    public String unit_select_type= "0";

    public sgyGetUnitsYanzheng() {
        super(optString);
        // The fixed path is appended to BASE_URL, so BASE_URL must not end with a slash or the URL
        // gets a double slash.
        interfaceUrl =  com.renvora.data2.Const.BASE_URL + "/interface/datainterface.aspx";
        retRows = new ArrayList<singleUnitsByTask>();
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        JSONObject outJsonObject = this.outJsonObject;
        try {
            if (outJsonObject != null) {
                JSONArray jaArray = this.outJsonObject.getJSONArray("result");
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleUnitsByTask snInfo = new singleUnitsByTask();
                    // The reply uses different keys: "person" goes to unit_corperator and
                    // "license" goes to unit_reg_code. "id" is not read, so these rows keep no id.
                    snInfo.unit_phone_num= js.getString("phone");
                    snInfo.unit_corperator = js.getString("person");
                    snInfo.unit_address = js.getString("address");
                    snInfo.unit_name = js.getString("name");
                    snInfo.unit_reg_code = js.getString("license");
                    retRows.add(snInfo);
                }
                dataMessage.obj = retRows;
                dataMessage.what = 0;
            } else {
                // On a null reply the Message exists but is left empty, so what is 0 and obj is
                // null; only the false return tells this case apart.
                return bRet;
            }
        } catch (Exception e) {
            dataMessage.obj = retRows;
            dataMessage.what = 1;
            Log.e(LogTAG, e.getMessage());
        }
        // Any non-null reply returns true, even after a parse error, so callers must check
        // dataMessage.what to see whether the list is complete.
        return true;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("unit_name", unit_name);
            // A null strCurrentPage makes JSONObject.put drop the "currentpage" key.
            optData.put("currentpage", strCurrentPage);
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
