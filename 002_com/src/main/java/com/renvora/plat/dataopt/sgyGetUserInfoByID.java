package com.renvora.plat.dataopt;

import com.renvora.marketjgl.JsonBase;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.data.Const;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 按用户编号取用户信息，返回 fm_single_userinfo_Data 的列表
 */
public class sgyGetUserInfoByID extends JsonBase {
    public static String optString = "sgy_get_userinfo_byid";
    public String userid = "";

    public sgyGetUserInfoByID() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
        strUserId = Const.strUserID;
    }

    @Override
    public void prepareCustomData() {
    }

    @Override
    public void PacketData() {
        try {
            optData.put("uid", strUserId);
            optData.put("userid", userid);
        } catch (Exception e) {
            Log.e(LogTAG, "" + e.getMessage());
        }
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        try {
            JSONArray ja = outJsonObject.getJSONArray("result");
            ArrayList<fm_single_userinfo_Data> users = new ArrayList<fm_single_userinfo_Data>();
            for (int i = 0; i < ja.length(); i++) {
                fm_single_userinfo_Data sud = new fm_single_userinfo_Data();
                sud.fromJson(ja.getJSONObject(i));
                users.add(sud);
            }
            dataMessage.arg1 = 0;
            dataMessage.obj = users;
            bRet = true;
        } catch (Exception e) {
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
            Log.e(LogTAG, "" + e.getMessage());
        }
        return bRet;
    }
}
