package com.renvora.jngs.qingjia;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.marketjgl.WorkFlowJsonBase;

import org.json.JSONObject;

/**
 * Submits a new leave (or official trip, qjfl "1") request; arg1 0 with the new id in obj on
 * success, arg1 1 with the server's msg otherwise.
 */
public class add_workeraskleave_info extends WorkFlowJsonBase {
    public static String optString = "add_workeraskleave_info";
    public String leavetype = "";
    public String leavestart = "";
    public String leaveend = "";
    public String remark = "";
    public String qjfl = "0";

    public add_workeraskleave_info() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        dataMessage.arg1 = 1;
        try {
            JSONObject ja = outJsonObject.getJSONObject("result");
            String id = ja.optString("id");
            if (Integer.valueOf(id) > 0) {
                dataMessage.arg1 = 0;
                dataMessage.obj = id;
                bRet = true;
            } else {
                dataMessage.obj = ja.optString("msg");
            }
        } catch (Exception ex) {
            dataMessage.obj = recvString;
            Log.e(LogTAG, "" + ex.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("uid", strUserId);
            optData.put("leavetype", leavetype);
            optData.put("leavestart", leavestart);
            optData.put("leaveend", leaveend);
            optData.put("remark", remark);
            optData.put("qjfl", qjfl);
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
