package com.renvora.plat.workflowbase;

import com.renvora.marketjgl.WorkFlowJsonBase;

import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

/**
 * 把一条流程任务转派给下一步的办理人
 */
public class forward_workflow_task extends WorkFlowJsonBase {

    static public String optString = "forward_workflow_task";
    public String app_id = "0";
    public String app_tcapid = "0";
    public String app_title = "";
    public String app_content = "";
    public String app_worktarget = "0";
    public String app_workstep;
    public String app_worktargetgroup = "";
    public int nRet = 0;

    public forward_workflow_task() {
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
                // 返回的编号大于0表示转派成功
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
            optData.put("app_title", app_title);
            optData.put("app_content", app_content);
            optData.put("app_worktarget", app_worktarget);
            optData.put("app_workstep", app_workstep);
            optData.put("app_worktargetgroup", app_worktargetgroup);
        } catch (Exception e) {
            Log.e(LogTAG, "" + e.getMessage());
        }
    }
}
