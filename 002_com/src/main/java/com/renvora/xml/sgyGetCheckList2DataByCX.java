/*
 * Sends real_id with unit_select_type "2" and parses each element of the result array into a
 * singleCheckListData2ByCX with nine string fields. It shares the operation string
 * GetChecklistdataByCX with sgyGetCheckList1DataByCX; the two differ in the unit_select_type
 * default and in the row type they build.
 */
package com.renvora.xml;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgyGetCheckList2DataByCX extends JsonBase {

    public static String optString = "GetChecklistdataByCX";
    /**
     * Nothing clears this list, so repeated parses on one instance append to it.
     */
    public ArrayList<singleCheckListData2ByCX> retRows = null;
    public String real_id = "";
    public String unit_select_type = "2";
    public String currentpage = "1";

    public sgyGetCheckList2DataByCX() {

        super(optString);
        retRows = new ArrayList<singleCheckListData2ByCX>();
    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;
        if (outJsonObject != null) {
            try {

                // If result is an object or is missing, this throws; the error is logged and false
                // is returned with nothing added.
                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int index = 0; index < jaArray.length(); index++) {
                    JSONObject js = jaArray.getJSONObject(index);
                    singleCheckListData2ByCX snInfo = new singleCheckListData2ByCX();

                    // Every key, including dm and post_date, is required. If row 3 lacks one, rows
                    // 1 and 2 stay in retRows and the method returns false.
                    snInfo.id = js.getString("id");
                    snInfo.check_item_id = js.getString("check_item_id");
                    snInfo.unlaw_action = js.getString("unlaw_action");
                    snInfo.undo_regular = js.getString("undo_regular");
                    snInfo.under_require = js.getString("under_require");
                    snInfo.punish_content = js.getString("punish_content");
                    snInfo.post_date = js.getString("post_date");
                    snInfo.dm = js.getString("dm");
                    snInfo.unlawid = js.getString("unlawid");
                    retRows.add(snInfo);
                }
                return true;
            } catch (Exception e) {
                Log.e(LogTAG, e.getMessage());
            }
            // Reached only after a caught exception; reports failure, retRows may be partial.
            return false;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            // Both values are sent as strings, so setting unit_select_type on the instance before
            // the request changes the type that goes out.
            optData.put("real_id", real_id);
            optData.put("unit_select_type", unit_select_type);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

}
