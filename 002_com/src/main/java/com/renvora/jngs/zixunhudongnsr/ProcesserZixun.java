/*
 * Handles a chat push by fetching the message it points to. doProcessData keeps the pushed
 * SocketDataInfo, takes ArtData as IdData and starts RunDataAsync, whose request PacketData fills
 * with noticeid. ParsReturnData turns the first entry of the reply's result array into neirongItem
 * and calls doOnParseOK itself. That callback raises a notification unless the message's recid
 * equals Const.strCurrentdialogId. In that case it sends the broadcast Zixun_main_activity listens
 * for to reload its list.
 */
package com.renvora.jngs.zixunhudongnsr;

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

import org.json.JSONArray;
import org.json.JSONObject;

public class ProcesserZixun extends Base_SocketProcesser {
    public static String optString = "get_chat_info";
    public single_innerdoc_info retRows;
    private singlezixunItem neirongItem;
	/**
	 * Must equal the action Zixun_main_activity registers its reload receiver for.
	 */
	private final String BROADCAST_LOCALNOTIFY_NOTICE = "BROADCAST_LOCALNOTIFY_NOTICE";

    public ProcesserZixun(){
        super(optString);
        interfaceUrl = com.renvora.jngs.data.Const.JSON_INTERFACE_URL;
    }//end func

    @Override
    public boolean ParsReturnData() {
        dataMessage = new Message();
        dataMessage.what = socketDataInfo.SocketCommand;
        Bundle temBundle = new Bundle();
        temBundle.putSerializable(EXT_SOCKETCMD_DATA,socketDataInfo);
        dataMessage.setData(temBundle);

        dataMessage.arg1 = 0;
        if(outJsonObject != null){
            try {
                JSONArray recordsArray = outJsonObject.getJSONArray("result");
                // Only the first result entry is used; an empty array makes getJSONObject(0)
                // throw, which is logged and returns false. optString returns a default instead of
                // throwing for a missing key, so the three fields are never null.
                JSONObject    js = recordsArray.getJSONObject(0);

                        neirongItem = new singlezixunItem();
						neirongItem.name = js.optString("username").toString();
                        neirongItem.CurrentdialogId = js.optString("recid").toString();
						neirongItem.notice = js.optString("chatcontent").toString();
						
                       dataMessage.obj = neirongItem;
						doOnParseOK();
					

                    }

                
			
			
            catch (Exception ex){
                Log.e(LogTAG, String.valueOf(ex));
                return false;
            }



            }


        // Also reached when outJsonObject is null, in which case neirongItem is not built and no
        // notification is raised.
        return true;
    }//end func

    @Override
    public void PacketData() {
        try {
            optData.put("noticeid", IdData);
        }catch (Exception ex){

        }
    }//end func


    @Override
    public void prepareCustomData(){
        super.prepareCustomData();
        strUserId = Const.curUserInfo.UserId;
    }//end func


    @Override
    public void doProcessData(SocketDataInfo DataInfo) {
        socketDataInfo = DataInfo;
        IdData = socketDataInfo.ArtData;

        //获取消息详情
        RunDataAsync();
    }//end call

    @Override
    public void doOnParseOK() {
        //来了新的消息：不在当前会话则发站内通知，否则广播刷新当前会话
        if(!neirongItem.CurrentdialogId.equals(com.renvora.jngs.data.Const.strCurrentdialogId)) {
        single_notify_todisplay sntd = new single_notify_todisplay();

      
        sntd.NotifyContent = neirongItem.notice;
        sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
        sntd.NotifyTitle = 	neirongItem.name;
        sntd.NotifyStartModel = Zixun_main_activity.class.getName();
        Common.ShowNotify(sntd);
		// Only an empty id is replaced, so the first dialog to notify while none is recorded
		// becomes the current one; later messages from other dialogs still notify but leave it
		// unchanged.
		if ("".equals(com.renvora.jngs.data.Const.strCurrentdialogId))
			com.renvora.jngs.data.Const.strCurrentdialogId =   neirongItem.CurrentdialogId;
        //是否要送回执
        isNeedReply = true;
        }
		else{
		
		 // isNeedReply is left as it was on this branch; the receiver in Zixun_main_activity
		 // reloads the open dialog instead.
		 Tools.SendBroadCast(JngsApplication.getInstance(), BROADCAST_LOCALNOTIFY_NOTICE);
		
		}
    }//end func

    @Override
    public void doOnParseErr() {
        isNeedReply = false;
    }//end func

}
