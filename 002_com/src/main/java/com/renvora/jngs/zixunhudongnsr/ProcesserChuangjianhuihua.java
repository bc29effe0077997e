/*
 * Reacts to one kind of socket push without fetching anything. doProcessData keeps the pushed
 * SocketDataInfo and takes its ArtData as IdData. It adds that id to the shared
 * Const.BD_Listend_channels list and passes the list to Tools.setBaiduTags. ParsReturnData wraps
 * the pushed data in a Message for dataHandler, and PacketData sends IdData under nid. The parse
 * callbacks set isNeedReply; on success a fixed-text notification that opens Zixun_main_activity
 * is also shown.
 */
package com.renvora.jngs.zixunhudongnsr;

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

public class ProcesserChuangjianhuihua extends Base_SocketProcesser{
    public static String optString = "sgy_get_attendance_info";
    public single_innerdoc_info retRows;

    public ProcesserChuangjianhuihua(){
        super(optString);
        interfaceUrl = com.renvora.jngs.data.Const.JSON_INTERFACE_URL;
    }//end func

    @Override
    public boolean ParsReturnData() {
        // Nothing from outJsonObject is read: the Message carries the socket command as what and
        // the whole SocketDataInfo in its Bundle, and true is returned whatever came back.
        dataMessage = new Message();
        dataMessage.what = socketDataInfo.SocketCommand;
        Bundle temBundle = new Bundle();
        temBundle.putSerializable(EXT_SOCKETCMD_DATA,socketDataInfo);
        dataMessage.setData(temBundle);

        dataMessage.arg1 = 0;

        if(dataMessage != null && dataHandler != null){
            dataHandler.sendMessage(dataMessage);
        }//end if



        return true;
    }//end func

    @Override
    public void PacketData() {
        try {
            optData.put("nid", IdData);
        }catch (Exception ex){

        }
    }//end func


    @Override
    public void prepareCustomData(){
        super.prepareCustomData();
        // Runs after super.prepareCustomData(), so strUserId ends up as the current user's id.
        strUserId = Const.curUserInfo.UserId;
    }//end func


    @Override
    public void doProcessData(SocketDataInfo DataInfo) {
        socketDataInfo = DataInfo;
        IdData = socketDataInfo.ArtData;

        // Keeps the list free of repeats: with [a], ArtData b gives [a, b], and another push of b
        // leaves it unchanged, though the whole list is still passed on again.
        if(!Const.BD_Listend_channels.contains(IdData)){
            Const.BD_Listend_channels.add(IdData);
        }//end if

        Tools.setBaiduTags(JngsApplication.getInstance(),Const.BD_Listend_channels);
    }//end call

    @Override
    public void doOnParseOK() {
        //来了新的询问，发站内通知
        single_notify_todisplay sntd = new single_notify_todisplay();
        sntd.NotifyContent = "您有新的消息，请注意查收";
        sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
        sntd.NotifyTitle = "您有新的消息，请注意查收";
        sntd.NotifyStartModel = Zixun_main_activity.class.getName();
        Common.ShowNotify(sntd);

        //是否要送回执
        isNeedReply = true;
    }//end func

    @Override
    public void doOnParseErr() {
        isNeedReply = false;
    }//end func

}
