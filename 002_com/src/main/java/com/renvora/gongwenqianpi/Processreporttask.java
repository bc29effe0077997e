/*
 * Raises a fixed report-task notification for a socket push without fetching any data.
 * doProcessData records the push and its ArtData, then calls doOnParseOK at once. That call shows
 * the notification, resets Const.QIANPIFENYE to 0 and sets isNeedReply. doProcessData then
 * forwards the push to dataHandler.
 */
package com.renvora.gongwenqianpi;

import android.os.Bundle;
import android.os.Message;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.single_innerdoc_info;
import com.renvora.jngs.dataopt.single_notify_todisplay;
import com.renvora.jngs.util.Common;
import com.renvora.plat.dataopt.Base_SocketProcesser;
import com.renvora.plat.dataopt.SocketDataInfo;
import com.renvora.workreport.WorkReportListActivity;

public class Processreporttask extends Base_SocketProcesser {
	public single_innerdoc_info retRows;
	public single_gongwen_application single_dangqian;// 当前打开的公文签批的实体类
	public String app_id;
	public static String optString = "get_reporttask_info";// 获取报表任务
	public int type;
	public Processreporttask() {
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public void doProcessData(SocketDataInfo inNotifyData) {
		this.socketDataInfo = inNotifyData;
		this.IdData = socketDataInfo.ArtData;
		// doOnParseOK reads socketDataInfo.SocketCommand for NotifyID, so socketDataInfo must be
		// stored first. The message to dataHandler goes out only after the notification is shown.
		doOnParseOK();
		// The forwarded message carries the push under EXT_SOCKETCMD_DATA, with what equal to its
		// command number.
		dataMessage = new Message();
		dataMessage.what = socketDataInfo.SocketCommand;
		Bundle bd = new Bundle();
		bd.putSerializable(EXT_SOCKETCMD_DATA, socketDataInfo);
		dataMessage.setData(bd);
		dataHandler.sendMessage(dataMessage);
	}

	@Override
	// 提示有新的报表任务需要处理
	public void doOnParseOK() {
		single_notify_todisplay sntd = new single_notify_todisplay();
		sntd.NotifyContent = "您有新的报表任务需要处理";
		sntd.NotifyTitle = "您有新的报表任务需要处理";
		Const.QIANPIFENYE = 0;
		sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
		// Every push gets the same title and content and opens WorkReportListActivity.
		sntd.NotifyStartModel = WorkReportListActivity.class.getName();
		Common.ShowNotify(sntd);
		isNeedReply = true;
	}

	@Override
	// 解析通知，返回数据失败，则处理下一步事务
	public void doOnParseErr() {
		isNeedReply = false;
	}
}
