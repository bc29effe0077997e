package com.renvora.workalarm;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

/**
 * 取当前用户的工作提醒：未读通知数、到期投诉数，以及被驳回的检查、延期和超时的投诉
 */
public class get_work_alarms extends JngsJsonBase {
    public static String optString = "get_work_alarms";

    public get_work_alarms() {
        super(optString);
        this.strUserId = Const.curUserInfo.UserId;
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        dataMessage.arg1 = 1;
        if (outJsonObject != null) {
            JSONObject result = outJsonObject.optJSONObject("result");
            if (result != null) {
                bRet = true;
                dataMessage.arg1 = 0;
                dataMessage.obj = result;
            } else {
                dataMessage.obj = recvString;
                Log.e(LogTAG, "no result: " + recvString);
            }
        }
        return bRet;
    }
}
