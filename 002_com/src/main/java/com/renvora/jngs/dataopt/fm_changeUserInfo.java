/*
 * Sends the user details held in retRows under "userinfo" and reads back an id, where an id above
 * zero counts as success. The caller fills retRows before the request. The same object is returned
 * as obj in dataMessage whichever way the id check comes out.
 */
package com.renvora.jngs.dataopt;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.dataopt.fm_single_userinfo_Data;

import org.json.JSONObject;

/**
 * 修改用户信息
 */
public class fm_changeUserInfo extends JngsJsonBase {
    public static String optString = "fm_user_edit";

    public fm_changeUserInfo() {
        super(optString);
    }

    public fm_single_userinfo_Data retRows = new fm_single_userinfo_Data();
    public String account;
    public String pass;

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();

        if (outJsonObject != null) {
            try {
                dataMessage = new Message();

                // Only the "id" inside the "result" object is looked at; a reply without a
                // "result" object throws and ends in arg1 1 with the raw reply text.
                int iRet = outJsonObject.getJSONObject("result").optInt("id");

                // optInt yields 0 when "id" is missing or not a number, so such a reply counts as
                // failure with arg1 1.
                if (iRet > 0)
                    bRet = true;
                else
                    bRet = false;

                if (bRet)
                    dataMessage.arg1 = 0;
                else dataMessage.arg1 = 1;

                dataMessage.obj = retRows;
            } catch (Exception ex) {
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
                android.util.Log.e(LogTAG, ex.getMessage());
            }
        }

        return bRet;
    }

    @Override
    public void PacketData() {
        try {

            optData.put("userinfo", retRows.toJsonObject());
        } catch (Exception ex) {
            android.util.Log.e(LogTAG, ex.getMessage());
        }
    }

}
