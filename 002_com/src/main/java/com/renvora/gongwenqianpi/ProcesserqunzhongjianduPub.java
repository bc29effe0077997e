/*
 * Fetches one complaint record for a socket push and notifies the person who filed it about its
 * step. doProcessData stores the push and starts RunDataAsync with ArtData as IdData, and
 * PacketData sends that id as app_id. ParsReturnData builds a single_tcap_application from the
 * first result record and calls doOnParseOK. doOnParseOK maps app_workstep to fixed texts and
 * shows a notification opening WrokFlowQunzhongjianduActivity.
 */
package com.renvora.gongwenqianpi;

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

public class ProcesserqunzhongjianduPub extends Base_SocketProcesser
{
	public single_innerdoc_info retRows;
	public String app_id;
	public static String optString = "get_single_baseappinfo";

	public ProcesserqunzhongjianduPub()
	{
		super(optString);
		interfaceUrl = com.renvora.jngs.data.Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData()
	{
		boolean parsStatus = false;
		dataMessage = new Message();

		// A null reply or a missing result array ends with arg1 set to 1 and no notification.
		if (null != outJsonObject)
		{
			try
			{
				JSONArray ja = outJsonObject.optJSONArray("result");
				if (ja.length() > 0)
				{
					dataMessage.arg1 = 0;
					single_tcap_application sta = new single_tcap_application();
					sta.fromJson(ja.optJSONObject(0));
					dataMessage.obj = sta;
					// Errors raised inside doOnParseOK are caught below and set arg1 to 1.
					doOnParseOK();
				}
			} catch (Exception e)
			{
				dataMessage.arg1 = 1;
				Log.e(LogTAG, e.getMessage());
			}
		} else
		{
			dataMessage.arg1 = 1;
		}

		return parsStatus;
	}

	@Override
	public void PacketData()
	{
		try
		{
			// A failing put is swallowed, so the request lacks app_id.
			optData.put("app_id", this.IdData);
		} catch (Exception e)
		{
		}
	}

	@Override
	public void prepareCustomData()
	{
		super.prepareCustomData();
		// Uses the platform Const's current user id in place of the superclass value.
		strUserId = Const.curUserInfo.UserId;
	}

	@Override
	public void doProcessData(SocketDataInfo inNotifyData)
	{
		this.socketDataInfo = inNotifyData;
		this.IdData = socketDataInfo.ArtData;
		this.RunDataAsync();
	}

	@Override
	// 解析通知，返回数据成功，则处理下一步事务
	public void doOnParseOK()
	{
		single_notify_todisplay sntd = new single_notify_todisplay();
		if (null != dataMessage)
		{
			single_tcap_application sta = (single_tcap_application) dataMessage.obj;
			// Checks the steps in the order 5, 0, 3, 4. No return follows them, so an unmatched
			// step leaves NotifyContent and NotifyTitle unassigned here and still reaches
			// ShowNotify.
			do
			{
				if (sta.app_workstep.equals("5"))
				{// 投诉已受理
					sntd.NotifyContent = "您提交的投诉信息已经受理";
					sntd.NotifyTitle = "您提交的投诉信息已经受理";
					break;
				}
				if (sta.app_workstep.equals("0"))
				{// 投诉完毕
					sntd.NotifyContent = "您提交的投诉信息已经处理完毕";
					sntd.NotifyTitle = "您提交的投诉信息已经处理完毕";
					break;
				}
				if (sta.app_workstep.equals("3"))
				{// 投诉驳回
					sntd.NotifyContent = "您提交的投诉信息被驳回";
					sntd.NotifyTitle = "您提交的投诉信息被驳回";
					break;
				}
				if (sta.app_workstep.equals("4"))
				{// 提交了新投诉
					sntd.NotifyContent = "您提交的投诉信息已经收到，我们将会尽快处理，谢谢";
					sntd.NotifyTitle = "您提交了投诉信息";
					break;
				}

			} while (false);
		}

		sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
		sntd.NotifyStartModel = WrokFlowQunzhongjianduActivity.class.getName();
		Common.ShowNotify(sntd);

		isNeedReply = true;
	}

	@Override
	// 解析通知，返回数据失败，则处理下一步事务
	public void doOnParseErr()
	{
		isNeedReply = false;
	}

}
