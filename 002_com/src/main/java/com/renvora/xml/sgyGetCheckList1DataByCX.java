/*
 * Sends real_id with unit_select_type "1" and reads each element of the result array into a
 * singleCheckListDataByCX on retRows. Each row's id and unlawid are both copied from the same
 * unlawid key.
 */
package com.renvora.xml;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本接口可获取检查标准1的列表
 *
 */
public class sgyGetCheckList1DataByCX extends JsonBase {

    public static String optString = "GetChecklistdataByCX";
    public ArrayList<singleCheckListDataByCX> retRows = null;
    /**
     * Sent unchanged by PacketData; if the caller never sets it, the empty default is what goes
     * out.
     */
    public String real_id = "";
    public String unit_select_type = "1";
    public String currentpage = "1";

    public sgyGetCheckList1DataByCX() {

        super(optString);
        retRows = new ArrayList<singleCheckListDataByCX>();
    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;
        if (outJsonObject != null) {
            try {

                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int index = 0; index < jaArray.length(); index++) {
                    JSONObject js = jaArray.getJSONObject(index);
                    singleCheckListDataByCX snInfo = new singleCheckListDataByCX();

                    // getString throws when a key is absent, so a row missing any of these keys
                    // aborts the whole loop instead of being skipped.
                    snInfo.id = js.getString("unlawid");
                    snInfo.checked_group_id = js.getString("checked_group_id");
                    snInfo.checked_name = js.getString("checked_name");
                    snInfo.action_type = js.getString("action_type");
                    snInfo.detail = js.getString("detail");
                    snInfo.unlawid = js.getString("unlawid");
                    retRows.add(snInfo);
                }
                // Returns false after an exception; retRows may then hold only the rows read
                // before the bad one.
                return true;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
            return false;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // currentpage is not put into optData by this class, even though it has a default.
            optData.put("real_id", real_id);
            optData.put("unit_select_type", unit_select_type);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

}
