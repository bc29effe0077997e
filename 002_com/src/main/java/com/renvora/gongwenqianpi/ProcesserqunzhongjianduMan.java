/*
 * Fetches one complaint record for a socket push and raises a notification whose fixed text
 * depends on the record's step. doProcessData stores the push and starts RunDataAsync with its
 * ArtData as IdData, and PacketData sends that id as app_id. ParsReturnData turns the first result
 * record into a single_tcap_application and calls doOnParseOK. doOnParseOK maps app_workstep to a
 * title and content and shows a notification that opens QunzhongJianduManageListActivity.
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

public class ProcesserqunzhongjianduMan extends Base_SocketProcesser
{
	public single_innerdoc_info retRows;
	public String app_id;
	public static String optString = "get_single_baseappinfo";

	public ProcesserqunzhongjianduMan()
	{
		super(optString);
		interfaceUrl = com.renvora.jngs.data.Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData()
	{
		boolean parsStatus = false;
		dataMessage = new Message();

		// A null reply sets arg1 to 1, while a missing result array throws into the catch, which
		// also sets 1.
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
					// Any exception from doOnParseOK lands in the catch below, which sets arg1 to
					// 1 and logs it.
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
			// A failing put is swallowed, so the request is sent without app_id.
			optData.put("app_id", this.IdData);
		} catch (Exception e)
		{
		}
	}

	@Override
	public void prepareCustomData()
	{
		super.prepareCustomData();
		// Overrides the superclass user id with the platform Const's current user.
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
			// The do/while(false) block acts as a chain where the first matching workstep wins; an
			// unmatched step raises no notification.
			do
			{
				// Steps are compared as strings in the order 5, 0, 3, 4. A null app_workstep
				// throws, and ParsReturnData catches it and sets arg1 to 1.
				if (sta.app_workstep.equals("5"))
				{// 接收了新投诉
					sntd.NotifyContent = sta.app_title;
					sntd.NotifyTitle = "您接收了投诉信息";
					break;
				}
				if (sta.app_workstep.equals("0"))
				{// 投诉完毕
					sntd.NotifyContent = "您的投诉信息已经处理完毕";
					sntd.NotifyTitle = "您的投诉信息已经处理完毕";
					break;
				}
				if (sta.app_workstep.equals("3"))
				{// 投诉驳回
					sntd.NotifyContent = "您驳回了正在执行的投诉信息";
					sntd.NotifyTitle = "您驳回了正在执行的投诉信息";
					break;
				}
				if (sta.app_workstep.equals("4"))
				{// 新投诉需要处理
					sntd.NotifyContent = "您有新的投诉信息需要处理";
					sntd.NotifyTitle = "您有新的投诉信息需要处理";
					break;
				}

				// Reached only when no step matched: it sets isNeedReply and returns without
				// notifying.
				isNeedReply = true;
				return;
			} while (false);
		}

		sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
		sntd.NotifyStartModel = QunzhongJianduManageListActivity.class.getName();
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
