/*
 * Requests base data and the user's record in one call. PacketData puts the account, password and
 * a device id into optData. ParsReturnData takes the first element of the basedata and userinfo
 * arrays under result, fills the two held objects from them and hands both to the caller inside a
 * Bundle on dataMessage. Both objects are created once with the instance and are refilled on each
 * parse.
 */
package com.renvora.jngs.dataopt;

import com.renvora.jngs.data.Const;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.renvora.jngs.activity.fm_single_userinfo_old;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.util.Tools;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 接口方法名称：getuserinfo
 * 获取基础数据和用户信息
 */
public class getuserinfo extends JngsJsonBase
{
    public static String optString="getuserinfo";

    public String account;
    public String pass;

    public fm_single_userinfo_Data basedata=new fm_single_userinfo_Data();
    public fm_single_userinfo_old userinfo=new fm_single_userinfo_old();

    public getuserinfo() {
        super(optString);
        // The endpoint is an http URL on port 9000, built around the host that Const.host returns.
        interfaceUrl = "http://" + Const.host("203.0.113.1") + ":9000/Interface/jsoninterface.ashx";
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        // A fresh Message is made before the null check. When no response object exists, the
        // caller still gets a Message with arg1 0 and obj null, and the method returns false.
        this.dataMessage = new Message();
        if (this.outJsonObject != null) {
            try
            {
                // optJSONObject gives null when result is missing, so the next line throws and
                // control lands in the catch block, the same as for a missing array.
                JSONObject jresult = this.outJsonObject.optJSONObject("result");
                JSONArray jbasedata = jresult.getJSONArray("basedata");
                JSONArray juserinfo = jresult.getJSONArray("userinfo");

                // Only index 0 is read, so an empty array throws and takes the failure path.
                JSONObject jbasedatad = jbasedata.getJSONObject(0);
                JSONObject juserinfod = juserinfo.getJSONObject(0);

                this.basedata.fromJson(jbasedatad);
                this.userinfo.fromJson(juserinfod);

                Bundle nBundle = new Bundle();
                nBundle.putSerializable("basedata", this.basedata);
                nBundle.putSerializable("userinfo", this.userinfo);
                bRet = true;

                // arg1 0 marks success with the Bundle in obj. The catch block sets arg1 to 1 and
                // passes the raw response text instead.
                this.dataMessage.arg1 = 0;
                this.dataMessage.obj = nBundle;
            }
            catch (Exception ex)
            {
                this.dataMessage.arg1 = 1;
                this.dataMessage.obj = this.recvString;
                Log.e(LogTAG,ex.getMessage());
            }
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {

            // The device id is taken fresh on each call and sent as deviceid.
            String serno =Tools.getDeviceUnionID();

            optData.put("account", this.account);
            optData.put("pass", this.pass);
            optData.put("deviceid", serno);
        } catch (Exception ex) {
            Log.e(LogTAG,ex.getMessage());
        }
    }
}
