/*
 * Submits a lower-level reply to a complaint under the PostTouShuComplaint operation. The caller
 * fills flowingid, applicationid and huifu_content, and PacketData puts them into optData with the
 * current user's number. ParsReturnData reads the id of the saved record from the reply's result
 * object and hands it back as dataMessage.obj with arg1 0.
 */
package com.renvora.tousuchuli_xiaji;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.marketjgl.WorkFlowJsonBase;

import org.json.JSONObject;

public class xiaji_complaints_tousu extends WorkFlowJsonBase {

    public static String optString ="PostTouShuComplaint";
    public String app_retremark1 ="";
    public String app_workstep ="";
    public String app_worktarget ="";
    public String huifu_content ="";
    public String applicationid ="";
    public String Appid = "";   //任务申请ID
    public String flowingid ="";   //工作流id

    public xiaji_complaints_tousu(){
        super(optString);
        this.interfaceUrl =Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        try {
            if (outJsonObject != null) {
                String id;
                JSONObject js = outJsonObject;
                // getJSONObject and getString throw when result or its id is missing, so bRet
                // stays false and only a log line is written.
                JSONObject json_result = js.getJSONObject("result");
                id = json_result.getString("id");
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = id;
            }

        }
        catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("flowingid",flowingid);
            optData.put("applicationid",applicationid);
            optData.put("huifu_content",huifu_content);
            optData.put("uid", Const.curUserInfo.UserNo);
        }
        catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
