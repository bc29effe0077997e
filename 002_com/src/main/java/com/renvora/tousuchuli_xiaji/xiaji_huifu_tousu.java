/*
 * Posts the handling outcome of a complaint under the postComplaintHuifu operation. PacketData
 * copies each public field into optData under a key of the same name, so the caller sets them
 * before the request runs. Unlike the neighbouring request classes, uid here comes from this
 * class's own field, not from the current user. ParsReturnData returns the saved record's id as
 * dataMessage.obj with arg1 0.
 */
package com.renvora.tousuchuli_xiaji;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.marketjgl.WorkFlowJsonBase;

import org.json.JSONObject;

public class xiaji_huifu_tousu extends WorkFlowJsonBase {

    public static String optString ="postComplaintHuifu";
    public String app_retremark1 ="";
    public String app_workstep ="";
    public String app_worktarget ="";
    public String appid ="";//工作流id

    public String is_lian;
    public String is_banjie;
    public String anjian_zongzhi;
    public String fakuan_jine;
    public String moshou_jine;
    public String wanhui_jine;
    public String zhengyi_jine;
    public String is_manyi;
    public String deal_phone;
    public String huifu_shuoming;
    public String uid;

    public xiaji_huifu_tousu(){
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
                // A reply without a result object or without an id throws here; the catch only
                // logs, so bRet stays false.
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
            optData.put("appid",appid);
            optData.put("app_retremark1", app_retremark1);
            optData.put("app_workstep", app_workstep);
            optData.put("app_worktarget", app_worktarget);
            //-----------------------------------------------------
            optData.put("is_lian", is_lian);
            optData.put("is_banjie", is_banjie);
            optData.put("anjian_zongzhi", anjian_zongzhi);
            optData.put("fakuan_jine", fakuan_jine);
            optData.put("moshou_jine", moshou_jine);
            optData.put("wanhui_jine", wanhui_jine);
            optData.put("zhengyi_jine", zhengyi_jine);
            optData.put("is_manyi", is_manyi);
            optData.put("deal_phone", deal_phone);
            optData.put("huifu_shuoming", huifu_shuoming);
            optData.put("uid", uid);

        }
        catch (Exception ex) {
            Log.e(LogTAG, ex.getMessage());
        }
    }
}
