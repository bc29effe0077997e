/*
 * Handles a pushed socket command for a leave request awaiting approval. doProcessData stores the
 * received SocketDataInfo, takes its ArtData as IdData and parses at once, with no request sent
 * from here. ParsReturnData forwards the raw socket data to dataHandler in a Message tagged with
 * the command number. doOnParseOK then raises a notification that opens QingjiaMainListActivity
 * and marks the command as needing a reply.
 */
package com.renvora.jngs.dataopt;

import android.os.Bundle;
import android.os.Message;

import com.renvora.jngs.qingjia.QingjiaMainListActivity;
import com.renvora.jngs.util.Common;
import com.renvora.plat.data.Const;
import com.renvora.plat.dataopt.Base_SocketProcesser;
import com.renvora.plat.dataopt.SocketDataInfo;

public class ProcesserApprove extends Base_SocketProcesser {
    /**
     * Same operation name as ProcesserAttendanceInfo.
     */
    public static String optString = "sgy_get_attendance_info";
    public single_innerdoc_info retRows;

    public ProcesserApprove() {
        super(optString);
        interfaceUrl = com.renvora.jngs.data.Const.JSON_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        dataMessage = new Message();
        dataMessage.what = socketDataInfo.SocketCommand;
        Bundle ext = new Bundle();
        ext.putSerializable(EXT_SOCKETCMD_DATA, socketDataInfo);
        dataMessage.setData(ext);

        dataMessage.arg1 = 0;

        // dataMessage was just created, so only the handler check matters; with no handler the
        // message is skipped but the notification still shows.
        if (dataMessage != null && dataHandler != null) {
            dataHandler.sendMessage(dataMessage);
        }

        doOnParseOK();
        return true;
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
        ParsReturnData();
    }

    @Override
    public void doOnParseOK() {
        single_notify_todisplay sntd = new single_notify_todisplay();
        sntd.NotifyContent = "您有请假申请需要审批";
        sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
        sntd.NotifyTitle = "您有请假申请需要审批";

        //附加消息体
        sntd.NotifyStartModel = QingjiaMainListActivity.class.getName();

        Common.ShowNotify(sntd);

        this.isNeedReply = true;
    }

    @Override
    public void doOnParseErr() {
        this.isNeedReply = false;
    }
}
