/*
 * Logs a user in through do_loginfor_workuser. PacketData sends account, pass and a device
 * identifier, and ParsReturnData reads the first element of the "basedata" and "userinfo" arrays
 * under "result". Those elements fill the instance's basedata and userinfo objects, which are
 * returned together in a Bundle as dataMessage.obj with arg1 0. Any parse failure gives arg1 1 and
 * obj recvString instead.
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

public class fm_userLogin extends JngsJsonBase {
    public static  String optString="do_loginfor_workuser";
    public   String account;
    public   String pass;
    public  fm_single_userinfo_Data basedata=new fm_single_userinfo_Data();
    public  fm_single_userinfo_old userinfo=new fm_single_userinfo_old();
    public fm_userLogin()   {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData()    {
        boolean bRet=false;
        dataMessage=new Message();
        if(outJsonObject!=null) {
            try {
                // optJSONObject returns null when "result" is missing or not an object, so the
                // getJSONArray call below then throws and the catch reports failure.
                JSONObject jsonObject = outJsonObject.optJSONObject("result");
                //获取基本信息；
                JSONArray jsonArray_basedata = jsonObject.getJSONArray("basedata");
                JSONArray jsonArray_userinfo = jsonObject.getJSONArray("userinfo");
                // Only the first element of each array is used, and an empty array throws here and
                // ends in the failure branch.
                JSONObject  js_basedata=jsonArray_basedata.getJSONObject(0);
                JSONObject  js_userinfo=jsonArray_userinfo.getJSONObject(0);
                basedata.fromJson(js_basedata);
                userinfo.fromJson(js_userinfo);
                Bundle nBundle=new Bundle();
                nBundle.putSerializable("basedata",basedata);
                nBundle.putSerializable("userinfo",userinfo);
                bRet = true;
                dataMessage.arg1=0;
                dataMessage.obj = nBundle;
            }   catch (Exception e)   {
                dataMessage.arg1 = 1;
                dataMessage.obj=recvString;
                Log.e(LogTAG,e.getMessage());
            }
        }
        return  bRet;
    }

    @Override
    public void PacketData()    {
        try{
            // The device identifier is read on every PacketData call and sent under "deviceid"
            // next to the credentials. A null account or pass makes put drop that key.
            String serno=Tools.getDeviceUnionID();
            optData.put("account",account);
            optData.put("pass",pass);
            optData.put("deviceid",serno);
        }   catch (Exception e)   {
            Log.e(LogTAG,e.getMessage());
        }
    }
}
