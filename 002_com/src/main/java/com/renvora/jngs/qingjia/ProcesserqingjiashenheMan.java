/*
 * Reacts to a pushed socket command by posting a notification that opens QingjiaMainListActivity
 * and by setting the shared Const.QINGJIAFENYE to 2. It then passes the received SocketDataInfo to
 * dataHandler in a Message whose what is the command number. Unlike Processerqingjiaren, the
 * Message is built in doProcessData after doOnParseOK returns, so the notification is shown before
 * the handler is told.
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
 * 有新的请假需要审核时显示通知
 */
public class ProcesserqingjiashenheMan extends Base_SocketProcesser {
    public static String optString = "get_singledocument_info";

    public String app_id;
    public int type;
    public single_innerdoc_info retRows;

    public ProcesserqingjiashenheMan() {
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public void doProcessData(SocketDataInfo socketData) {
        socketDataInfo = socketData;
        IdData = socketDataInfo.ArtData;
        // socketDataInfo must be assigned first because doOnParseOK reads its SocketCommand.
        doOnParseOK();
        dataMessage = new Message();
        dataMessage.what = socketDataInfo.SocketCommand;
        Bundle b = new Bundle();
        b.putSerializable(Base_SocketProcesser.EXT_SOCKETCMD_DATA,
                socketDataInfo);
        dataMessage.setData(b);

        dataHandler.sendMessage(dataMessage);

    }

    @Override
    public void doOnParseOK() {
        single_notify_todisplay sntd = new single_notify_todisplay();
        sntd.NotifyContent = "您有新的请假需要审核";
        sntd.NotifyTitle = "通知";
        // This is 2 here and 0 in Processerqingjiaren; QingjiaMainListActivity resets it to 0 in
        // onDestroy.
        Const.QINGJIAFENYE=2;
        sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
        sntd.NotifyStartModel = QingjiaMainListActivity.class.getName();

        Common.ShowNotify(sntd);

        isNeedReply = true;//需要回复

    }

    @Override
    public void doOnParseErr() {
        isNeedReply = false;//不需要回复
    }


}
