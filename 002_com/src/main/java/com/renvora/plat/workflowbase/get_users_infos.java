package com.renvora.plat.workflowbase;

import com.renvora.marketjgl.WorkFlowJsonBase;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.dataopt.fm_single_userinfo_Data;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 取回一个部门的用户列表
 */
public class get_users_infos extends WorkFlowJsonBase {

    static public String optString = "get_users_infos";
    public String department_id = "0";
    public ArrayList<fm_single_userinfo_Data> retData = new ArrayList<fm_single_userinfo_Data>();

    public get_users_infos() {
        super(optString);
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        dataMessage.arg1 = 1;
        if (outJsonObject != null) {
            try {
                JSONArray jsResult = outJsonObject.getJSONArray("result");
                for (int i = 0; i < jsResult.length(); i++) {
                    fm_single_userinfo_Data user = new fm_single_userinfo_Data();
                    user.fromJson(jsResult.getJSONObject(i));
                    retData.add(user);
                }
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = retData;
            } catch (Exception e) {
                Log.e(LogTAG, "" + e.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("department_id", department_id);
        } catch (Exception e) {
            Log.e(LogTAG, "" + e.getMessage());
        }
    }
}
