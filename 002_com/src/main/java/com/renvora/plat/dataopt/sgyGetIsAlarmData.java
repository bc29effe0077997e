package com.renvora.plat.dataopt;

import com.renvora.marketjgl.JsonBase;

import android.util.Log;

import com.renvora.plat.data.Const;

import org.json.JSONObject;

/**
 * 查询当天是否还能签到（strDataType 为"0"）或签退（"1"）；bIsAlarmRet 大于0表示还未签过
 */
public class sgyGetIsAlarmData extends JsonBase {
    public static String optString = "sgy_get_isalarm";
    public String strDataType = "0";
    public int bIsAlarmRet = 0;

    public sgyGetIsAlarmData() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
        strUserId = Const.strUserID;
    }

    @Override
    public void prepareCustomData() {
    }

    @Override
    public void PacketData() {
        try {
            optData.put("uid", strUserId);
            optData.put("datatype", strDataType);
        } catch (Exception e) {
            Log.e(LogTAG, "" + e.getMessage());
        }
    }

    @Override
    public boolean ParsReturnData() {
        try {
            JSONObject result = outJsonObject.getJSONObject("result");
            bIsAlarmRet = result.getInt("id");
            return true;
        } catch (Exception e) {
            Log.e(LogTAG, "" + e.getMessage());
        }
        return false;
    }
}
