/*
 * Requests a delay for a complaint handled at the lower level, under the PostComplaintApplication
 * operation. PacketData sends Appid, the remark, the work step and the target, with no user
 * number. ParsReturnData returns the id from the reply's result object on dataMessage.obj with
 * arg1 0. Both catch blocks are empty, so a parsing failure shows only as a false return from
 * ParsReturnData.
 */
package com.renvora.tousuchuli_xiaji;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.marketjgl.WorkFlowJsonBase;

import org.json.JSONObject;

//下级处理，延期投诉
public class xiaji_yanqi_tousu extends WorkFlowJsonBase {

    public static String optString ="PostComplaintApplication";
    public String app_retremark1 ="";
    public String app_workstep ="";
    public String app_worktarget ="";
    public String Appid ="";

    public xiaji_yanqi_tousu(){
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
                JSONObject json_result = js.getJSONObject("result");
                id = json_result.getString("id");
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = id;
            }

        }
        catch (Exception ex) {
            ;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("Appid",Appid);
            optData.put("app_retremark1", app_retremark1);
            optData.put("app_workstep", app_workstep);
            optData.put("app_worktarget", app_worktarget);

        }
        catch (Exception ex) {
            ;
        }
    }
}
