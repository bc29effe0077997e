package com.renvora.workflow;

import com.renvora.marketjgl.WorkFlowJsonBase;

import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

/**
 * 把一条网格任务（群众监督）转为工作任务；arg1 为 1 表示收到回复，arg2 为新工作任务的编号
 */
public class set_zhuangongzuorenwu_info extends WorkFlowJsonBase {

    static public String optString = "set_zhuangongzuorenwu_info";
    public String app_id = "0";

    public set_zhuangongzuorenwu_info() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                JSONObject jsResult = outJsonObject.getJSONObject("result");
                dataMessage.arg1 = 1;
                dataMessage.arg2 = jsResult.getInt("id");
                bRet = true;
            } catch (Exception e) {
                Log.e(LogTAG, "" + e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("app_id", app_id);
        } catch (Exception e) {
            Log.e(LogTAG, "" + e.getMessage());
        }
    }
}
