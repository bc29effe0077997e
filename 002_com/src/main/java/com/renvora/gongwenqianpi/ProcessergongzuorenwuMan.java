/*
 * Fetches one work-task record for a socket push and raises a notification worded by the task's
 * step and by whether the current user submitted it. doProcessData stores the push, takes its
 * ArtData as IdData and calls RunDataAsync. PacketData puts that id into optData as app_id.
 * ParsReturnData reads the first element of the reply's result array and hands it to doOnParseOK
 * through dataMessage.obj. doOnParseOK shows the notification and sets isNeedReply, while
 * doOnParseErr clears it.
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

public class ProcessergongzuorenwuMan extends Base_SocketProcesser
{
	public single_innerdoc_info retRows;
	public String app_id;
	public static String optString = "get_single_baseappinfo";

	public ProcessergongzuorenwuMan()
	{
		super(optString);
		interfaceUrl = com.renvora.jngs.data.Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData()
	{
		boolean parsStatus = false;
		dataMessage = new Message();

		// A null reply sets arg1 to 1 and skips doOnParseOK.
		if (null != outJsonObject)
		{
			try
			{
				// optJSONArray gives null when result is missing, so ja.length() throws and the
				// catch sets arg1 to 1. An empty array leaves arg1 at the new Message's 0 but
				// raises no notification.
				JSONArray ja = outJsonObject.optJSONArray("result");
				if (ja.length() > 0)
				{
					dataMessage.arg1 = 0;
					single_tcap_application sta = new single_tcap_application();
					// Only the first record is read; any further records are ignored.
					sta.fromJson(ja.optJSONObject(0));
					dataMessage.obj =sta;
					// Exceptions thrown inside doOnParseOK, such as one from a non-numeric
					// app_workstep, are caught below and set arg1 to 1.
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
			// A failing put is swallowed, so the request goes out without app_id.
			optData.put("app_id", this.IdData);
		} catch (Exception e)
		{
		}
	}

	@Override
	public void prepareCustomData()
	{
		super.prepareCustomData();
		// Replaces the user id set by the superclass with the one from the platform Const.
		// doOnParseOK compares against curUserInfo in the jngs Const instead.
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
			// Integer.valueOf throws for text such as "x", and the switch unboxes the value; for
			// example, "3" selects the reject case.
			Integer iWorkStep = Integer.valueOf(sta.app_workstep);

			// Workstep 0 means done, 3 rejected, 4 new and 5 started. Any other value raises no
			// notification.
			switch (iWorkStep)
			{
				case 0:// 任务完成
				{
					// 判断是否是本人完成
					String tUserId = com.renvora.jngs.data.Const.curUserInfo.UserId;
					// Every case picks the first wording when app_userid equals the current user
					// id and the second otherwise. A null app_userid throws.
					if (sta.app_userid.equals(tUserId))
					{
						sntd.NotifyContent = sta.app_title
								+ "已经被" + sta.workername + "处理完成";
						sntd.NotifyTitle = "您提交的工作已经处理完成";
					} else
					{
						sntd.NotifyContent = "您的工作任务" + sta.app_title
								+ "已经处理完毕";
						sntd.NotifyTitle = "您的工作任务已经处理完毕";
					}
					break;
				}
				case 3:// 任务驳回
				{
					// 判断是否是本人任务
					String tUserId = com.renvora.jngs.data.Const.curUserInfo.UserId;
					if (sta.app_userid.equals(tUserId))
					{
						sntd.NotifyContent = sta.app_title
								+  "被" + sta.workername + "驳回";
						sntd.NotifyTitle = "您提交的工作已经被驳回";
					} else
					{
						sntd.NotifyContent = "您驳回了正在执行的工作任务" + sta.app_title;
						sntd.NotifyTitle = "您驳回了正在执行的工作任务";
					}
					break;
				}
				case 4:// 新工作任务
				{
					String tUserId = com.renvora.jngs.data.Const.curUserInfo.UserId;
					// 判断是否是本人任务
					if (sta.app_userid.equals(tUserId))
					{
						sntd.NotifyContent = "您提交了新的工作任务,\""+sta.app_title+"\" ";
						sntd.NotifyTitle = "您提交了新的工作任务";
					} else
					{
						sntd.NotifyContent = sta.app_content;
						sntd.NotifyTitle = "您有新的工作任务需要处理"
								+ sta.app_title;
					}
					break;
				}
				case 5:// 工作任务开始执行
				{
					// 判断是否是本人任务
					String tUserId = com.renvora.jngs.data.Const.curUserInfo.UserId;
					if (sta.app_userid.equals(tUserId))
					{
						sntd.NotifyContent = sta.app_title
								+  "已经被" + sta.workername + "接收并开始执行";
						sntd.NotifyTitle = "您提交的工作已经开始";
					} else
					{
						sntd.NotifyContent = sta.app_content;
						sntd.NotifyTitle = "您接收了工作任务"
								+ sta.app_title;
					}
					break;
				}
				default:
				{
					// An unknown step still sets isNeedReply but returns before ShowNotify.
					isNeedReply = true;
					return;
				}
			}
		}

		sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
		// Each work-task notification that is shown opens GongWenQianPiListActivity.
		sntd.NotifyStartModel = GongWenQianPiListActivity.class.getName();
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
