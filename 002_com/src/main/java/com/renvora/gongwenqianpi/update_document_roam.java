package com.renvora.gongwenqianpi;

import com.renvora.marketjgl.WorkFlowJsonBase;

import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

/**
 * 当前审批人对签批单据的审批：roamstatus 为 1 通过，2 退回，roamremark 为审批意见
 */
public class update_document_roam extends WorkFlowJsonBase {

    static public String optString = "update_document_roam";
    public String documentid = "0";
    public String roamstatus = "1";
    public String roamremark = "";

    public update_document_roam() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        dataMessage.arg1 = 1;
        if (outJsonObject != null) {
            try {
                JSONObject jsResult = outJsonObject.getJSONObject("result");
                if (jsResult.getInt("id") > 0) {
                    bRet = true;
                    dataMessage.arg1 = 0;
                }
            } catch (Exception e) {
                Log.e(LogTAG, "" + e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("documentid", documentid);
            optData.put("roamstatus", roamstatus);
            optData.put("roamremark", roamremark);
        } catch (Exception e) {
            Log.e(LogTAG, "" + e.getMessage());
        }
    }
}
