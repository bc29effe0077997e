/*
 * Builds the "sgy_get_self_signlist" request for the current user against
 * Const.JSON_INTERFACE_URL_FORSGY and turns the reply's result array into a list of
 * singleSignInfo. On success dataMessage has arg1 0 and obj set to that list, which
 * SignedonListActivity's handler adds to its rows. If the body is missing or any parse step fails,
 * arg1 is 1 and obj is the raw recvString.
 */
package com.renvora.jngs.kaoqinguanli;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.Const;
import com.renvora.plat.data.singleSignInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getSignedonInfoDatas extends JngsJsonBase {

    public static String optString = "sgy_get_self_signlist";
    public ArrayList<singleSignInfo> retRows;

    public getSignedonInfoDatas() {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
        // The user id comes from the jngs Const, while the URL above comes from the plat Const.
        strUserId = com.renvora.jngs.data.Const.curUserInfo.UserId;
        super.prepareCustomData();
    }

    @Override
    public void prepareCustomData() {

    }

    @Override
    public void PacketData() {
        strUserId = com.renvora.jngs.data.Const.curUserInfo.UserId;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                // A missing "result" gives null, and the loop then throws into the catch, giving
                // arg1 1; an empty array gives arg1 0 with an empty list.
                JSONArray jaArray = outJsonObject.optJSONArray("result");

                retRows = new ArrayList<singleSignInfo>();

                for (int i = 0; i < jaArray.length(); i++) {
                    JSONObject subjs = jaArray.getJSONObject(i);
                    singleSignInfo scjg = new singleSignInfo();
                    scjg.fromJson(subjs);
                    retRows.add(scjg);
                }

                dataMessage.arg1 = 0;
                dataMessage.obj = retRows;
                bRet = true;
            }
            catch (Exception e) {
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
                Log.e(LogTAG, e.getMessage());
            }
        }
        else {
            dataMessage.arg1 = 1;
            dataMessage.obj = recvString;
        }
        return bRet;
    }
}
