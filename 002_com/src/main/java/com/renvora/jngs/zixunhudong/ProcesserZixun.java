/*
 * Handles a pushed chat message. doProcessData stores the command and its ArtData as the notice
 * id, then RunDataAsync fetches the message, with PacketData sending that id as "noticeid".
 * ParsReturnData reads the first result row into a singlezixunItem, attaches it to the Message and
 * calls doOnParseOK directly. doOnParseOK compares the message's dialog id with
 * Const.strCurrentdialogId and either shows a system notification or sends a local broadcast.
 * Zixun_list_activity sets that id when a chat is opened, and Zixun_main_activity resets it to ""
 * when the chat closes.
 */
package com.renvora.jngs.zixunhudong;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.single_innerdoc_info;
import com.renvora.jngs.dataopt.single_notify_todisplay;
import com.renvora.jngs.util.Common;
import com.renvora.jngs.util.JngsApplication;
import com.renvora.plat.data.Const;
import com.renvora.plat.dataopt.Base_SocketProcesser;
import com.renvora.plat.dataopt.SocketDataInfo;
import com.renvora.plat.util.Tools;

import org.json.JSONObject;

/*
 推送处理类
 */
public class ProcesserZixun extends Base_SocketProcesser {
    public static String optString = "get_chat_info";
    public single_innerdoc_info retRows;
    private singlezixunItem neirongItem;
    /**
     * Must match the action Zixun_main_activity registers for; its receiver reloads the open chat.
     */
    private final String BROADCAST_LOCALNOTIFY_NOTICE = "BROADCAST_LOCALNOTIFY_NOTICE";

    public ProcesserZixun() {
        super(optString);
        interfaceUrl = com.renvora.jngs.data.Const.JSON_INTERFACE_URL;
    }

    @Override
    public boolean ParsReturnData() {
        dataMessage = new Message();

        dataMessage.what = socketDataInfo.SocketCommand;
        Bundle b = new Bundle();
        b.putSerializable(EXT_SOCKETCMD_DATA, socketDataInfo);
        dataMessage.setData(b);
        dataMessage.arg1 = 0;
        // With no JSON result the method still returns true, with no item attached and no
        // notification.
        if (outJsonObject != null) {
            try {
                // Only the first row of "result" is used; an empty array makes getJSONObject
                // throw, which lands in the catch and returns false.
                JSONObject js = outJsonObject.getJSONArray("result").getJSONObject(0);
                neirongItem = new singlezixunItem();
                neirongItem.name = js.optString("username").toString();
                neirongItem.CurrentdialogId = js.optString("recid").toString();
                neirongItem.notice = js.optString("chatcontent").toString();
                dataMessage.obj = neirongItem;
                // Called from inside parsing, so the notification or broadcast happens before this
                // method returns true.
                doOnParseOK();
            } catch (Exception e) {
                Log.e(LogTAG, String.valueOf(e));
                return false;
            }
        }
        return true;
    }

    /**
     * 将get，post请求的参数进行组合
     */
    @Override
    public void PacketData() {
        try {
            optData.put("noticeid", IdData);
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
        this.RunDataAsync();
    }

    @Override
    public void doOnParseOK() {

        // Example: a message with recid "A" while chat "B" is open shows a notification titled
        // with the sender's name; with recid "B" it only broadcasts, so the open screen refreshes.
        if (!neirongItem.CurrentdialogId.equals(com.renvora.jngs.data.Const.strCurrentdialogId)) {
            single_notify_todisplay sntd = new single_notify_todisplay();
            sntd.NotifyContent = neirongItem.notice;
            sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
            sntd.NotifyTitle = neirongItem.name;
            sntd.NotifyStartModel = Zixun_main_activity.class.getName();
            Common.ShowNotify(sntd);
            // When no chat is open (empty id), the incoming dialog becomes the current one, so a
            // later message in it takes the broadcast branch instead of notifying again.
            if ("".equals(com.renvora.jngs.data.Const.strCurrentdialogId))
                com.renvora.jngs.data.Const.strCurrentdialogId = neirongItem.CurrentdialogId;
            isNeedReply = true;
        } else {
            Tools.SendBroadCast(JngsApplication.getInstance(), BROADCAST_LOCALNOTIFY_NOTICE);
        }
    }

    @Override
    public void doOnParseErr() {
        isNeedReply = false;

    }

}
