package com.renvora.workflow;

import com.renvora.marketjgl.WorkFlowJsonBase;

import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

/**
 * 催办一条已转派的流程任务
 */
public class Post_workflow_cuibaninfo extends WorkFlowJsonBase {

    static public String optString = "post_workflow_cuibaninfo";
    public String app_id = "0";
    public String app_tcapid = "0";
    public int nRet = 0;

    public Post_workflow_cuibaninfo() {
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
                nRet = jsResult.getInt("id");
                // 返回的编号大于0表示催办成功
                if (nRet > 0) {
                    bRet = true;
                    dataMessage.arg1 = 0;
                }
                dataMessage.obj = nRet;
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
            optData.put("app_tcapid", app_tcapid);
        } catch (Exception e) {
            Log.e(LogTAG, "" + e.getMessage());
        }
    }
}
