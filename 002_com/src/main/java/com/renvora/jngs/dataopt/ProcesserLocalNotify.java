/*
 * Handles a pushed socket command announcing a local notice. doProcessData stores the
 * SocketDataInfo, takes its ArtData as the notice id and calls RunDataAsync rather than parsing
 * directly; PacketData sends that id as "nid". ParsReturnData reads the first "result" element
 * into a singleLocalNotifyInfo, and doOnParseOK shows its navtitle in a notification that opens
 * LocalNotifyListActivity. Success sets isNeedReply and a parse failure clears it.
 */
package com.renvora.jngs.dataopt;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.renvora.jngs.tongzhi.LocalNotifyListActivity;
import com.renvora.jngs.tongzhi.singleLocalNotifyInfo;
import com.renvora.jngs.util.Common;
import com.renvora.plat.data.Const;
import com.renvora.plat.dataopt.Base_SocketProcesser;
import com.renvora.plat.dataopt.SocketDataInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProcesserLocalNotify extends Base_SocketProcesser {
    public static String optString = "sgy_get_single_localnotifyinfo";
    public singleLocalNotifyInfo retRows;

    public ProcesserLocalNotify() {
        super(optString);
        interfaceUrl = com.renvora.jngs.data.Const.JSON_INTERFACE_URL;

    }

    @Override
    public boolean ParsReturnData() {
        boolean bRet = false;
        dataMessage = new Message();
        dataMessage.what = socketDataInfo.SocketCommand;
        Bundle ext = new Bundle();
        ext.putSerializable(EXT_SOCKETCMD_DATA, socketDataInfo);
        dataMessage.setData(ext);
        // With no reply object the method returns false without calling either callback, so
        // isNeedReply stays as it was and obj stays null.
        if (outJsonObject != null) {
            try {
                JSONArray jo = outJsonObject.getJSONArray("result");
                retRows = new singleLocalNotifyInfo();
                retRows.fromJson(jo.getJSONObject(0));

                bRet = true;

                // bRet is always true at this point, so arg1 is 0.
                if (bRet)
                    dataMessage.arg1 = 0;
                else
                    dataMessage.arg1 = 1;

                dataMessage.obj = retRows;
                doOnParseOK();
            } catch (Exception ex) {
                dataMessage.arg1 = 1;
                dataMessage.obj = recvString;
                doOnParseErr();
                android.util.Log.e(LogTAG, ex.getMessage());
            }
        }

        return bRet;
    }

    @Override
    public void PacketData() {
        try {
            optData.put("nid", IdData);
        } catch (Exception ex) {
        }
    }

    @Override
    public void prepareCustomData() {
        super.prepareCustomData();

        //设置通用数据
        strUserId = Const.curUserInfo.UserId;
    }

    @Override
    public void doProcessData(SocketDataInfo recv) {
        socketDataInfo = recv;
        IdData = socketDataInfo.ArtData;
        RunDataAsync();
    }

    @Override
    public void doOnParseOK() {
        single_notify_todisplay sntd = new single_notify_todisplay();
        sntd.NotifyContent = retRows.navtitle;
        sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
        sntd.NotifyTitle = "收到新的通知";

        //附加消息体
        sntd.NotifyStartModel = LocalNotifyListActivity.class.getName();

        Common.ShowNotify(sntd);
        this.isNeedReply = true;
    }

    @Override
    public void doOnParseErr() {
        this.isNeedReply = false;
    }
}
