/*
 * Sends askleaveid, leaveend and dm as the "update_workeraskleave_info" operation to the JSON data
 * interface and turns the reply into a Message. The reply's result id decides the outcome, and on
 * failure obj carries an error text for the caller to show.
 */
package com.renvora.jngs.qingjia;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.workflowbase.WorkFlowJsonBase;

import org.json.JSONObject;

public class update_workeraskleave_info extends WorkFlowJsonBase {
    public static String optString = "update_workeraskleave_info";
    public String askleaveid ;
    public String leaveend="";
    public String dm="";

    public update_workeraskleave_info() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject == null )
            dataMessage.arg1 = 1;
        else {
            JSONObject ja = outJsonObject.optJSONObject("result");
            try {
                String id = ja.optString("id");
                // A positive id gives arg1 = 0, as the base class's failures give arg1 = 1; zero
                // or negative gives arg1 = 1 with the server's "msg" in obj.
                if (Integer.valueOf(id) > 0) {
                    dataMessage.arg1 = 0;
                } else {
                    dataMessage.arg1 = 1;
                    dataMessage.obj = ja.optString("msg");
                }
                // bRet is true whenever the id parsed, even when arg1 reports failure for a
                // non-positive id.
                bRet = true;
            } catch (Exception ex) {
                // A missing "result" object, an empty id or a non-numeric id lands here. obj then
                // carries the raw reply text instead of a server "msg".
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
                Log.e(LogTAG, ex.getMessage());
            }

        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("askleaveid", askleaveid);
            optData.put("leaveend", leaveend);
            optData.put("dm", dm);
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
