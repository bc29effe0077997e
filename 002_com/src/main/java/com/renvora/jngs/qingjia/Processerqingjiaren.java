/*
 * Reacts to a pushed socket command by posting a notification that opens QingjiaMainListActivity.
 * It also sets the shared Const.QINGJIAFENYE to 0 and hands the received SocketDataInfo to
 * dataHandler in a Message whose what is the command number. doProcessData only stores the data
 * and calls doOnParseOK, so all of this runs in one pass.
 */
package com.renvora.jngs.qingjia;

import android.os.Bundle;
import android.os.Message;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.single_innerdoc_info;
import com.renvora.jngs.dataopt.single_notify_todisplay;
import com.renvora.jngs.util.Common;
import com.renvora.plat.dataopt.Base_SocketProcesser;
import com.renvora.plat.dataopt.SocketDataInfo;

/**
 * 请假审核完成时显示通知
 */
public class Processerqingjiaren extends Base_SocketProcesser {
    public static String optString = "get_singledocument_info";

    public String app_id;
    public int type;
    public single_innerdoc_info retRows;

    public Processerqingjiaren() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public void doProcessData(SocketDataInfo socketData) {
        socketDataInfo = socketData;
        IdData = socketDataInfo.ArtData;
        // doOnParseOK reads socketDataInfo, so the two assignments above must come first.
        doOnParseOK();
    }

    @Override
    public void doOnParseOK() {
        single_notify_todisplay sntd = new single_notify_todisplay();
        sntd.NotifyContent = "您的请假审核完成，请查看";
        sntd.NotifyTitle = "通知";
        // ProcesserqingjiashenheMan sets this to 2 instead, and QingjiaMainListActivity puts it
        // back to 0 in onDestroy.
        Const.QINGJIAFENYE=0;
        sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
        sntd.NotifyStartModel = QingjiaMainListActivity.class.getName();

        Common.ShowNotify(sntd);
        dataMessage = new Message();
        dataMessage.what = socketDataInfo.SocketCommand;
        Bundle b = new Bundle();
        b.putSerializable(Base_SocketProcesser.EXT_SOCKETCMD_DATA,
                socketDataInfo);
        dataMessage.setData(b);

        dataHandler.sendMessage(dataMessage);

        isNeedReply = true;//需要回复

    }

    @Override
    public void doOnParseErr() {
        isNeedReply = false;//不需要回复
    }


}
