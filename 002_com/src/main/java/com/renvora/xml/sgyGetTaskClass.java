/*
 * Requests the check items for taskid and parses each element of the result array into a
 * singleTaskClass. The upper-case keys GROUP_NAME and SUB_NAME are read into group_name and
 * sub_name. After a full parse, dataMessage carries retRows in obj with arg1 = 0.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取隐患检查下发时的检查项目
 *
 */
public class sgyGetTaskClass extends JsonBase {

    public static String optString = "GetTaskClass";

    /**
     * The constructor assigns a new list after this initializer runs, so each instance works with
     * the list made in the constructor.
     */
    public ArrayList<singleTaskClass> retRows = new ArrayList<singleTaskClass>();
    /**
     * "-1" is sent as taskid if the caller sets no task id.
     */
    public String taskid = "-1";

    public sgyGetTaskClass() {

        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        retRows = new ArrayList<singleTaskClass>();
    }

    @Override
    public boolean ParsReturnData() {

        boolean bRet = false;

        // After a failure or a null response, arg1 and obj keep the Message defaults of 0 and
        // null, so obj rather than arg1 is what tells success apart.
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {

                JSONArray jaArray = outJsonObject.getJSONArray("result");
                for (int index = 0; index < jaArray.length(); index++) {
                    JSONObject js = jaArray.getJSONObject(index);
                    singleTaskClass snInfo = new singleTaskClass();
                    snInfo.id = js.getString("id");
                    snInfo.group_name = js.getString("GROUP_NAME");
                    snInfo.sub_name = js.getString("SUB_NAME");

                    retRows.add(snInfo);
                }
                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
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
            // currentPage is not declared in this class; it is inherited.
            optData.put("currentpage", currentPage);
            optData.put("taskid", taskid);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }


}
