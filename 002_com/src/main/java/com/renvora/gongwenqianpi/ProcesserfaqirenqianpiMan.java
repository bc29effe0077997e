/*
 * Notifies the submitter of a document sign-off when it is rejected or finished. doProcessData
 * takes the push's ArtData as the document id and starts an asynchronous get_enclosure_info fetch.
 * enclosureHandler checks the returned record's status, stores a case code in type, and only then
 * calls doOnParseOK. doOnParseOK picks the wording from type, sets Const.QIANPIFENYE to 2, shows
 * the notification, forwards the push to dataHandler and sets isNeedReply.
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

public class ProcesserfaqirenqianpiMan extends Base_SocketProcesser
{
	public single_innerdoc_info retRows;
	public single_gongwen_application single_dangqian;// 当前打开的公文签批的实体类
	public String app_id;
	public static String optString = "get_singledocument_info";// 获取内部公文签批的单一实体方法
	public int type;
	@SuppressLint("HandlerLeak")
	private Handler enclosureHandler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			// Only arg1 0 is handled; any other result is dropped without touching isNeedReply.
			int etult = msg.arg1;
			if (etult == 0)
			{
				try {
					Bundle bundle = ((Intent) msg.obj).getExtras();
					single_dangqian=new single_gongwen_application();
					single_dangqian=(single_gongwen_application) bundle.getSerializable("dangqian");
					// currentstatus "2" maps to type 0, and currentstatus "1" with roamstatus "1"
					// maps to type 2. Any other pair calls neither callback. A null status throws,
					// and the catch then runs doOnParseErr.
					if (single_dangqian.currentstatus.equals("2")) {
						type = 0;
						doOnParseOK();
 					} else if (single_dangqian.currentstatus.equals("1")&&single_dangqian.roamstatus.equals("1")) {
						type = 2;
						doOnParseOK();
}
				} catch (Exception e) {
					doOnParseErr();
				}
				
			}
		}
	};
	
	public ProcesserfaqirenqianpiMan()
	{
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public void doProcessData(SocketDataInfo inNotifyData)
	{
		this.socketDataInfo = inNotifyData;
		this.IdData = socketDataInfo.ArtData;
		getenclosure_Data();
	}

	/**
	 * 根据单据是否完结 来告知申请人
	 * */
	@Override
	// 解析进行两种通知
	public void doOnParseOK()
	{
		single_notify_todisplay sntd = new single_notify_todisplay();
		// type must already be set, and the handler sets it just before each call; the text is
		// "rejected" wording for 0 and "completed" wording for 2.
		if(type==0)
			//type为0 时，表示单据的当前状态是驳回状态
		{
			sntd.NotifyContent = single_dangqian.doctitle+"被"+single_dangqian.currentusername+"驳回";
			sntd.NotifyTitle = "您提交的公文签批被驳回";
		} 
		else if (type==2)
			//type为2 时，表示单据的完结
		{
			sntd.NotifyContent = single_dangqian.doctitle+"已完成审批";
			sntd.NotifyTitle = "您提交的公文签批已完成";
		}
		// Shared static flag, which ProcesserchulirenqianpiMan sets to 0 for its own
		// notifications.
		Const.QIANPIFENYE=2;
		sntd.NotifyID = String.valueOf(socketDataInfo.SocketCommand);
		sntd.NotifyStartModel = GongWenQianPiListActivity.class.getName();
		Common.ShowNotify(sntd);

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

	/**
	 * 获取单据的详细信息
	 * */
	private void getenclosure_Data()
	{
		get_enclosure_info getselldata = new get_enclosure_info();
		getselldata.docid = IdData;
		getselldata.dataHandler = enclosureHandler;
		getselldata.RunDataAsync();
	}
	
}
