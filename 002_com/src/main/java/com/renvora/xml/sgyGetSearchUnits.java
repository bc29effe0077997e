/*
 * Searches units by four filter fields and a page number sent to Const.JSON_DATA_INTERFACE_URL,
 * and maps each result element into a singleUnitsByTask. Besides the boolean, the outcome is left
 * in dataMessage: obj holds retRows, and arg1 is 0 after a full parse and 1 after a parse error.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索单位
 *
 */
public class sgyGetSearchUnits extends JngsJsonBase {

    public static String optString = "getDailyCheckCompanyList";

    public ArrayList<singleUnitsByTask> retRows = null;
    /**
     * This field has no default and is sent as currentpage, so the caller sets it to the page
     * wanted, such as "2".
     */
    public String strCurrentPage;

    public String unit_name = "";
    public String unit_corperator = "";
    public String unit_address = "";
    public String unit_reg_code = "";
    /**
     * unit_phone_num is filled from responses but is not among the fields PacketData sends.
     */
    public String unit_phone_num = "";

    public sgyGetSearchUnits() {

        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
        retRows = new ArrayList<singleUnitsByTask>();
    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;

        // The Message is created before the null check, so a null response leaves a fresh Message
        // with no obj and returns false.
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {

                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int index = 0; index < jaArray.length(); index++) {
                    JSONObject js = jaArray.getJSONObject(index);
                    singleUnitsByTask snInfo = new singleUnitsByTask();

                    // The server keys differ from the field names: phone goes to unit_phone_num,
                    // person to unit_corperator and license to unit_reg_code.
                    snInfo.unit_phone_num = js.getString("phone");
                    snInfo.unit_corperator = js.getString("person");
                    snInfo.unit_address = js.getString("address");
                    snInfo.unit_name = js.getString("name");
                    snInfo.unit_reg_code = js.getString("license");

                    retRows.add(snInfo);
                }
                dataMessage.obj = retRows;
                dataMessage.arg1 = 0;
                return true;
            } catch (Exception e) {
                // arg1 = 1 flags the failure, while obj still points at the rows read before the
                // error.
                dataMessage.obj = retRows;
                dataMessage.arg1 = 1;
                Log.e(LogTAG, e.getMessage());
            }
            // A parse error also returns true, so only dataMessage.arg1, 0 or 1, tells a full
            // parse from a failed one.
            return true;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {

            optData.put("unit_name", unit_name);
            optData.put("unit_reg_code", unit_reg_code);
            optData.put("unit_corperator", unit_corperator);
            optData.put("unit_address", unit_address);
            optData.put("currentpage", strCurrentPage);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

}
