package com.renvora.plat.dataopt;

import com.renvora.marketjgl.JsonBase;

import android.util.Log;

import com.renvora.jngs.dataopt.singleAskLeaveInfo;
import com.renvora.plat.data.Const;

import org.json.JSONObject;

/**
 * 提交请假申请（sgy_post_askleave）或销假（sgy_post_askleave_off），返回的 id 不为 0 即成功
 */
public class sgyPostAskLeave extends JsonBase {
    public singleAskLeaveInfo askLeaveInfo;

    public sgyPostAskLeave(String optString) {
        super(optString);
        interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
        strUserId = Const.strUserID;
    }

    @Override
    public void prepareCustomData() {
    }

    @Override
    public void PacketData() {
        try {
            optData = askLeaveInfo.toJsonObject();
            optData.put("uid", strUserId);
        } catch (Exception ex) {
            Log.e(LogTAG, "" + ex.getMessage());
        }
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        try {
            JSONObject jObj = outJsonObject.getJSONObject("result");
            bRet = jObj.optInt("id") != 0;
        } catch (Exception ex) {
            Log.e(LogTAG, "" + ex.getMessage());
        }
        return bRet;
    }
}
