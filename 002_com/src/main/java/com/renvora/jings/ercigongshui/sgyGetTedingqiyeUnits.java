/*
 * Requests one page of units through the "get_tdqy" operation at Const.JSON_DATA_INTERFACE_URL.
 * The page, yetai_id and jianguansuo are taken from public fields that the caller sets before
 * sending. ParsReturnData maps each element of the reply's result array to a singleUnitsByTask row
 * in retRows. The list is passed on as the message obj.
 */
package com.renvora.jings.ercigongshui;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgyGetTedingqiyeUnits extends JngsJsonBase {

    public static String optString = "get_tdqy";
    /**
     * Has no default. With org.json, putting a null value removes the key, so an unset page is
     * left out of the request.
     */
    public String strCurrentPage;
    /**
     * Never cleared during parsing, so a second parse on the same instance appends to the earlier
     * rows.
     */
    public ArrayList<singleUnitsByTask> retRows;
    public String unit_name;
    public String unit_corperator;
    public String unit_address;
    public String unit_reg_code;
    public String unit_phone_num;
    public String yetai_id;
    public String jianguansuo;

    public sgyGetTedingqiyeUnits() {
        super(optString);
        retRows = new ArrayList<singleUnitsByTask>();
        unit_name = "";
        unit_corperator = "";
        unit_address = "";
        unit_reg_code = "";
        unit_phone_num = "";
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                // Each element must have the keys phone, person, address, name and license;
                // getString throws on the first one missing. Rows added before that element are
                // kept.
                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject js = jaArray.getJSONObject(i);
                    singleUnitsByTask snInfo = new singleUnitsByTask();
                    snInfo.unit_phone_num = js.getString("phone");
                    snInfo.unit_corperator = js.getString("person");
                    snInfo.unit_address = js.getString("address");
                    snInfo.unit_name = js.getString("name");
                    snInfo.unit_reg_code = js.getString("license");
                    retRows.add(snInfo);
                }

                bRet = true;
                dataMessage.obj = retRows;
                dataMessage.arg1 = 0;
            } catch (Exception e) {
                // A parse failure still returns true, with the partial list and arg1 1. For
                // example, if the second of three elements lacks "license", retRows holds one row.
                bRet = true;
                dataMessage.obj = retRows;
                dataMessage.arg1 = 1;
                Log.e(LogTAG, e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("currentpage", this.strCurrentPage);
            optData.put("yetai_id",this.yetai_id);
            optData.put("jianguansuo",this.jianguansuo);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }
}
