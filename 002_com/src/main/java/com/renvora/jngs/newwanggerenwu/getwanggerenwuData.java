package com.renvora.jngs.newwanggerenwu;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.marketjgl.WorkFlowJsonBase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the current user's grid task. The Message carries arg1 0 with one single_newwangge_datas
 * in obj, or arg1 1 on failure.
 */
public class getwanggerenwuData extends WorkFlowJsonBase {

    public getwanggerenwuData() {
        super(optString);
        interfaceUrl = Const.WangGe_URL;
    }

    public static String optString = "getgridtask";

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                // The reply may hold the task as an object or as a one-row list.
                JSONObject jo = outJsonObject.optJSONObject("result");
                if (jo == null) {
                    JSONArray ja = outJsonObject.getJSONArray("result");
                    jo = ja.getJSONObject(0);
                }
                single_newwangge_datas sta = new single_newwangge_datas();
                sta.fromJson(jo);
                dataMessage.arg1 = 0;
                dataMessage.obj = sta;
                bRet = true;
            } catch (Exception e) {
                dataMessage.arg1 = 1;
                Log.e(LogTAG, "" + e.getMessage());
            }
        } else {
            dataMessage.arg1 = 1;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("uid", strUserId);
        } catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
