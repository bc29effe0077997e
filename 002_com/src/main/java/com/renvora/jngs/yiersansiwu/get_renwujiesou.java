/*
 * Request for the platform JSON interface that sends bz_sh "0" and the current user id. It parses
 * the reply's "result" array into singlexiangmu_data items and hands them back in a Message. It
 * differs from get_renwuwancheng only in its bz_sh value.
 */
package com.renvora.jngs.yiersansiwu;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;

public class get_renwujiesou extends JsonBase {
    public static String optString = "getitemname";

    public String js_name = "";
    public String bz_sh = "0";
    public int pageindex = 0;
    public ArrayList<singlexiangmu_data> retData = new ArrayList<singlexiangmu_data>();


    public get_renwujiesou() {
        super(optString);
        // The URL is read from the platform Const when the object is constructed, so it reflects
        // whatever initGlobalData copied there.
        interfaceUrl = Const.JSON_INTERFACE_URL;
    }

    /**
     * arg1 0 with the item list in obj means success; arg1 1 means failure. A reply without a
     * "result" array leaves ja null, and the resulting exception is caught and reported as
     * failure. An empty array gives success with an empty list.
     */
    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        if (outJsonObject != null) {
            try {
                JSONArray ja = outJsonObject.optJSONArray("result");
                int i = ja.length();
                for (int j = 0; j < i; j++) {
                    singlexiangmu_data sta = new singlexiangmu_data();
                    sta.fromJson(ja.optJSONObject(j));

                    retData.add(sta);
                }
                dataMessage.arg1 = 0;
                dataMessage.arg2 = pageindex;
                dataMessage.obj = retData;
                bRet = true;
            } catch (Exception e) {
                dataMessage.arg1 = 1;
                dataMessage.arg2 = pageindex;
                Log.e(LogTAG, e.getMessage());
                bRet = false;
            }
        } else {
            dataMessage.arg1 = 1;
        }
        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("bz_sh", bz_sh);
        } catch (Exception e) {
            Log.e(LogTAG, e.getMessage());
        }
    }

    @Override
    public void prepareCustomData() {
        // The user id is taken from the platform Const when the request is prepared, not when the
        // object is built.
        strUserId = Const.curUserInfo.UserId;

    }
}
