/*
 * Handles a pushed complaint-task socket command: it keeps the received data, raises a system
 * notification whose tap opens Threepage, and forwards the whole SocketDataInfo to the inherited
 * dataHandler in a message keyed by the command number. doOnParseOK marks that a reply is needed,
 * and doOnParseErr clears that flag.
 */
package com.renvora.jings.tousuguanli;

import android.os.Bundle;
import android.os.Message;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.single_innerdoc_info;
import com.renvora.jngs.dataopt.single_notify_todisplay;
import com.renvora.jngs.util.Common;
import com.renvora.plat.dataopt.Base_SocketProcesser;
import com.renvora.plat.dataopt.SocketDataInfo;

public class Processertousupush extends Base_SocketProcesser {
    static public String optString = "";

    public String app_id;//任务编号
    public int type;
    public single_innerdoc_info retRows;

    public Processertousupush(){
        super(optString);
        interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
    }

    @Override
    public void doProcessData(SocketDataInfo socketDataInfo) {
        this.socketDataInfo = socketDataInfo;
        this.IdData = socketDataInfo.ArtData;
        doOnParseOK();//只写带主线程界面操作方法
    }

    @Override
    public void doOnParseOK() {
        single_notify_todisplay sntd = new single_notify_todisplay();
        sntd.NotifyContent = "收到投诉任务，请查看";
        sntd.NotifyTitle = "通知";
        // Const.QINGJIAFENYE is shared static state, and every push resets it to 0 before the
        // notification is shown.
        Const.QINGJIAFENYE = 0;
        // The ID comes from the command number, not from the task, so every push of this command
        // carries the same NotifyID.
        sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
        sntd.NotifyStartModel = Threepage.class.getName();
        Common.ShowNotify(sntd);
        dataMessage = new Message();
        dataMessage.what = socketDataInfo.SocketCommand;
        Bundle ext = new Bundle();
        // The whole SocketDataInfo goes in the Bundle under EXT_SOCKETCMD_DATA, so the handler
        // reads it back with that key and message.what tells it which command arrived.
        ext.putSerializable(this.EXT_SOCKETCMD_DATA,
                this.socketDataInfo);
        this.dataMessage.setData(ext);
        this.dataHandler.sendMessage(this.dataMessage);
        isNeedReply = true;
    }

    @Override
    public void doOnParseErr() {
        isNeedReply = false;
    }
}
