/*
 * Handles an incoming socket command by fetching one application from the JSON data interface,
 * using the id in the command's ArtData. It posts a reminder notification when the current user is
 * that application's work target. doProcessData must run first: it stores socketDataInfo and
 * IdData, which PacketData, ParsReturnData and doOnParseOK read. isNeedReply is set true after a
 * parsed reply and false in doOnParseErr.
 */
package com.renvora.workflow;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.single_innerdoc_info;
import com.renvora.jngs.dataopt.single_notify_todisplay;
import com.renvora.jngs.util.Common;
import com.renvora.plat.data.Const;
import com.renvora.plat.dataopt.Base_SocketProcesser;
import com.renvora.plat.dataopt.SocketDataInfo;
import com.renvora.plat.workflowdata.single_tcap_application;

import org.json.JSONArray;

public class ProcessergongzuorenwuCuiBan extends Base_SocketProcesser
{
	public static String optString = "get_single_baseappinfo";
	public String app_id;
	public single_innerdoc_info retRows;

	public ProcessergongzuorenwuCuiBan()
	{
		super(optString);
		interfaceUrl = com.renvora.jngs.data.Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData()
	{
		// bRet never changes, so this returns false. The outcome travels in dataMessage.arg1: 1
		// for no JSON or an exception. An empty result array leaves arg1 at its default 0 with no
		// obj and skips doOnParseOK.
		boolean bRet = false;
		dataMessage = new Message();
		dataMessage.what = socketDataInfo.SocketCommand;
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXT_SOCKETCMD_DATA, socketDataInfo);
		dataMessage.setData(bundle);

		if (outJsonObject != null)
		{
			try
			{
				// optJSONArray gives null when result is missing; the exception from ja.length()
				// is caught below and sets arg1 to 1.
				JSONArray ja = outJsonObject.optJSONArray("result");
				if (ja.length() > 0)
				{
					dataMessage.arg1 = 0;
					single_tcap_application sta = new single_tcap_application();
					sta.fromJson(ja.optJSONObject(0));
					dataMessage.obj = sta;
					doOnParseOK();
				}

			} catch (Exception ex)
			{
				dataMessage.arg1 = 1;
				Log.e(LogTAG, ex.getMessage());
			}
		} else
		{
			dataMessage.arg1 = 1;
		}

		return bRet;
	}

	public void PacketData()
	{
		try
		{
			// IdData is the ArtData copied in doProcessData.
			optData.put("app_id", IdData);
		} catch (Exception ex)
		{

		}
	}

	public void prepareCustomData()
	{
		super.prepareCustomData();
		strUserId = Const.curUserInfo.UserId;
	}

	public void doProcessData(SocketDataInfo socketDataInfo)
	{
		this.socketDataInfo = socketDataInfo;
		IdData = this.socketDataInfo.ArtData;
		RunDataAsync();
	}

	public void doOnParseOK()
	{
		single_notify_todisplay sntd = new single_notify_todisplay();
		// 1 登记 2待处理 3已处理 4分管领导已批， 5处理人已批 -1驳回
		if (dataMessage != null)
		{
			single_tcap_application sta = (single_tcap_application) dataMessage.obj;
			// 待本人处理时提示催办
			if (sta.app_worktarget.equals(com.renvora.jngs.data.Const.curUserInfo.UserId))
			{
				sntd.NotifyContent = "被催办任务为 \"" + sta.app_title + "\" ";
				sntd.NotifyTitle = "您有被催办任务";
			}
			else
			{
				// When the user is not the target, no notification is shown, but isNeedReply is
				// still set true.
				isNeedReply = true;
				return;
			}

		}
		// The notification id comes from the socket command number, and the start model names the
		// list screen to open.
		sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
		sntd.NotifyStartModel = InnerWorkManageListActivity.class.getName();
		Common.ShowNotify(sntd);
		isNeedReply = true;
	}

	@Override
	public void doOnParseErr()
	{
		isNeedReply = false;
	}
}
