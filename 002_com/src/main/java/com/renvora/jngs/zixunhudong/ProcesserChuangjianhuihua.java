/*
 * Handles one kind of push command. doProcessData records the pushed ArtData as a listened channel
 * and resubmits the whole channel list as Baidu push tags. doOnParseOK raises a fixed new-message
 * notification that opens Zixun_main_activity. ParsReturnData forwards the raw SocketDataInfo to
 * dataHandler as a Message, and PacketData sends the stored id as "nid".
 */
package com.renvora.jngs.zixunhudong;

import android.os.Bundle;
import android.os.Message;

import com.renvora.jngs.dataopt.single_innerdoc_info;
import com.renvora.jngs.dataopt.single_notify_todisplay;
import com.renvora.jngs.util.Common;
import com.renvora.jngs.util.JngsApplication;
import com.renvora.plat.data.Const;
import com.renvora.plat.dataopt.Base_SocketProcesser;
import com.renvora.plat.dataopt.SocketDataInfo;
import com.renvora.plat.util.Tools;

/*
 推送处理类
 */
public class ProcesserChuangjianhuihua extends Base_SocketProcesser {
    public static String optString = "sgy_get_attendance_info";
    public single_innerdoc_info retRows;

    public ProcesserChuangjianhuihua() {
        super(optString);
        // Points requests at the app-level JSON interface URL from com.renvora.jngs.data.Const,
        // not at the platform Const imported above.
        interfaceUrl = com.renvora.jngs.data.Const.JSON_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        dataMessage = new Message();

        // The Message's what is the socket command number, and the whole SocketDataInfo travels in
        // the Bundle under EXT_SOCKETCMD_DATA, so the handler can read every pushed field.
        dataMessage.what = socketDataInfo.SocketCommand;
        Bundle b = new Bundle();
        b.putSerializable(EXT_SOCKETCMD_DATA, socketDataInfo);
        dataMessage.setData(b);
        dataMessage.arg1 = 0;


        if (dataMessage != null && dataHandler != null) {
            dataHandler.sendMessage(dataMessage);
        }

        return true;
    }

    /**
     * 将get，post请求的参数进行组合
     */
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
        this.strUserId = Const.curUserInfo.UserId;
    }


    @Override
    public void doProcessData(SocketDataInfo socketDataInfo_) {
        socketDataInfo = socketDataInfo_;
        IdData = socketDataInfo.ArtData;
        // The contains check keeps the channel list free of duplicates, so a repeated push of the
        // same ArtData does not grow the tag set.
        if (!Const.BD_Listend_channels.contains(IdData))
            Const.BD_Listend_channels.add(IdData);
        // The full accumulated list is submitted each time, not just the new id.
        Tools.setBaiduTags(JngsApplication.getInstance(), Const.BD_Listend_channels);

    }

    @Override
    public void doOnParseOK() {

        single_notify_todisplay sntd = new single_notify_todisplay();
        // The text means "You have a new message, please check it"; the title and content are
        // fixed and carry nothing from the push.
        sntd.NotifyContent = "您有新的消息，请注意查收";
        sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
        sntd.NotifyTitle = "您有新的消息，请注意查收";
        sntd.NotifyStartModel = Zixun_main_activity.class.getName();

        Common.ShowNotify(sntd);

        // Marks the command for a reply after a successful parse; doOnParseErr clears the flag
        // again.
        isNeedReply = true;
    }

    @Override
    public void doOnParseErr() {
        isNeedReply = false;

    }

}
