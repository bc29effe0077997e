/*
 * Turns a socket push into a notification for a document awaiting sign-off. doProcessData stores
 * the push, uses its ArtData as the document id and starts an asynchronous get_enclosure_info
 * fetch. The reply comes back through enclosureHandler, which stores the record in single_dangqian
 * and calls doOnParseOK. doOnParseOK shows the notification, sets the shared Const.QIANPIFENYE
 * flag to 0, forwards the push to dataHandler and sets isNeedReply; doOnParseErr clears
 * isNeedReply instead.
 */
package com.renvora.gongwenqianpi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.single_innerdoc_info;
import com.renvora.jngs.dataopt.single_notify_todisplay;
import com.renvora.jngs.util.Common;
import com.renvora.plat.dataopt.Base_SocketProcesser;
import com.renvora.plat.dataopt.SocketDataInfo;

public class ProcesserchulirenqianpiMan extends Base_SocketProcesser
{
	public single_innerdoc_info retRows;
	public single_gongwen_application single_dangqian;// 当前打开的公文签批的实体类
	public String app_id;
	public int type;
	public static String optString = "get_singledocument_info";// 获取内部公文签批的单一实体方法

	@SuppressLint("HandlerLeak")
	private Handler enclosureHandler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			// A reply with arg1 other than 0 is dropped without calling either callback, so
			// isNeedReply keeps its earlier value.
			if (msg.arg1 == 0)
			{
				try
				{

					// msg.obj must be an Intent carrying a "dangqian" extra; any exception here
					// runs doOnParseErr, so a failed fetch gives no notification.
					Bundle bundle = ((Intent) msg.obj).getExtras();
					single_dangqian = new single_gongwen_application();
					single_dangqian = (single_gongwen_application) bundle
							.getSerializable("dangqian");
					doOnParseOK();
				} catch (Exception e)
				{
					doOnParseErr();
				}
			}
		}
	};

	public ProcesserchulirenqianpiMan()
	{
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public void doProcessData(SocketDataInfo inNotifyData)
	{
		// socketDataInfo must be stored before the fetch starts, because doOnParseOK reads its
		// SocketCommand when the reply arrives.
		this.socketDataInfo = inNotifyData;
		this.IdData = socketDataInfo.ArtData;
		getenclosure_Data();
	}

	@Override
	// 解析通知，返回数据成功，则处理下一步事务
	public void doOnParseOK()
	{
		single_notify_todisplay sntd = new single_notify_todisplay();
		sntd.NotifyContent = single_dangqian.doctitle+"——来着"+single_dangqian.UserName;
		sntd.NotifyTitle = "您有新的公文签批需要处理";
		Const.QIANPIFENYE=0;
		// The id is the command number as text; for example, SocketCommand 12 gives NotifyID "12".
		sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
		sntd.NotifyStartModel = GongWenQianPiListActivity.class.getName();
		Common.ShowNotify(sntd);

		// Passes the original push on to dataHandler under EXT_SOCKETCMD_DATA, with what set to
		// the same command number.
		dataMessage = new Message();
		dataMessage.what = socketDataInfo.SocketCommand;

		Bundle bd = new Bundle();
		bd.putSerializable(EXT_SOCKETCMD_DATA, socketDataInfo);
		dataMessage.setData(bd);
		dataHandler.sendMessage(dataMessage);
		isNeedReply = true;

	}

	@Override
	// 解析通知，返回数据失败，则处理下一步事务
	public void doOnParseErr()
	{
		isNeedReply = false;
	}
	private void getenclosure_Data()
	{
		get_enclosure_info getselldata = new get_enclosure_info();
		getselldata.docid = IdData;
		getselldata.dataHandler = enclosureHandler;
		getselldata.RunDataAsync();
	}
}
