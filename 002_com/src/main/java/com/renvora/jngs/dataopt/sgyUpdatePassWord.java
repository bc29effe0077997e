/*
 * Changes the current user's password. PacketData sends the old and new passwords, and
 * prepareCustomData takes the user id from Const.curUserInfo. ParsReturnData succeeds only when
 * the id under result is 0.
 */
package com.renvora.jngs.dataopt;

import android.util.Log;

import com.renvora.jngs.data.Const;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改密码，成功：0，失败1
 */
public class sgyUpdatePassWord extends JngsJsonBase
{
    public static String optString="sgy_update_self_password";
    public String oldpwdString = "";
    public String userid = "";
    public String newpwdString = "";
    public int iRet;

    public sgyUpdatePassWord() {
        super(optString);

        // The endpoint is the port-9000 http interface built from Const.host.
        interfaceUrl = "http://" + Const.host("203.0.113.1") + ":9000/Interface/jsoninterface.ashx";
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;

        if (this.outJsonObject != null) {
            try
            {
                JSONObject jResult=this.outJsonObject.getJSONObject("result");
                // optInt gives 0 for a missing id as well, so that case also returns true. A value
                // such as 1 returns false, and iRet keeps the number for the caller.
                iRet=jResult.optInt("id");
                if(iRet==0){
                    bRet=true;
                }else{
                    bRet=false;
                }
            }
            catch (Exception ex)
            {
                Log.e(LogTAG,ex.getMessage());
            }

        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("oldpwd", this.oldpwdString);
            optData.put("newpwd", this.newpwdString);

        } catch (JSONException ex) {
            Log.e(LogTAG,ex.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        this.strUserId=Const.curUserInfo.UserId;
    }
}
