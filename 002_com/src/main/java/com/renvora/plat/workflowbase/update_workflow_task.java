/*
 * Builds the request that updates one workflow task on the server and reads the reply. Callers set
 * the public app_ fields, and PacketData copies them into optData under the server's key names.
 * ParsReturnData turns the result id into dataMessage: on success arg1 is 0 and obj holds the id,
 * otherwise arg1 is 1.
 */
package com.renvora.plat.workflowbase;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.data.Const;

import org.json.JSONObject;

/**
 * 更新一条任务消息在服务器上的内容
 */

public class update_workflow_task extends WorkFlowJsonBase {

    /**
     * Passed to the base constructor as the operation name.
     */
    static public String optString = "update_workflow_task";
    public String app_title = "";
    public String app_content = "";
    public String app_receiverids = "";
    public String app_order_date;
    public String app_workstep;
    public String app_tcapid = "0";
    public String app_id = "0";
    public String app_worktarget = "0";
    public String app_remark = "";
    public String app_remark1 = "";
    public String app_worktargetgroup = "";
    public String comids = "0";
    public String app_collectgid = "0";
    public int nRet = 0;
    /**
     * Read from Const.curUserInfo when the object is built, so Const.curUserInfo must already be
     * set at that point.
     */
    public String strUserId = Const.curUserInfo.UserId;

    public update_workflow_task() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                JSONObject jsResult = outJsonObject.getJSONObject("result");
                nRet = jsResult.getInt("id");
                // Only a positive id counts as success; {"result":{"id":42}} gives bRet true and
                // obj 42, while an id of 0 gives arg1 1.
                if (nRet > 0) {
                    bRet = true;
                    dataMessage.arg1 = 0;
                    dataMessage.obj = nRet;
                } else {
                    dataMessage.arg1 = 1;
                    dataMessage.obj = 0;
                }
            } catch (Exception e) {
                dataMessage.arg1 = 1;
                dataMessage.obj = 0;
                Log.e(LogTAG, e.getMessage());
            }
        } else {
            // With no reply object, obj is left unset on the new Message.
            dataMessage.arg1 = 1;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        // A failing put is only logged, and any keys after it are not added.
        try {
            optData.put("app_id", app_id);
            optData.put("app_title", app_title);
            optData.put("app_receiverids", app_receiverids);
            optData.put("comids", comids);
            optData.put("app_order_date", app_order_date);
            optData.put("app_content", app_content);
            optData.put("app_wortarget", app_worktarget);
            optData.put("app_collectgid", app_collectgid);
            optData.put("app_tcapid", app_tcapid);
            optData.put("app_workstep", app_workstep);
            optData.put("app_retremark", app_remark);
            optData.put("app_retremark1", app_remark1);
            optData.put("app_worktargetgroup", app_worktargetgroup);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

}
