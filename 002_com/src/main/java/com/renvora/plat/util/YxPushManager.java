package com.renvora.plat.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.renvora.plat.dataopt.SocketDataInfo;
import com.renvora.plat.service.YxSocketService;

import java.util.List;

/**
 * 推送入口：启动推送、设置标签，把收到的推送命令广播给通知服务
 */
public class YxPushManager {
	public static final String TAG = "YxPushManager";
	// 通知服务监听的广播
	public static final String BROADCAST_NETWORK_DATA_RECEIVED = "BROADCAST_NETWORK_DATA_RECEIVED";
	public static final String EXT_DTA_SOCKET_COMMAND = "EXT_DTA_SOCKET_COMMAND";

	/**
	 * 按应用的推送方式启动推送：0 为自己的推送长连接，其余为百度推送
	 */
	public static void startPush(Context context) {
		if (com.renvora.jngs.data.Const.PUSH_TYPE == 0) {
			context.startService(new Intent(context, YxSocketService.class));
		} else {
			BaiduPushUtil.startBaiduPush(context);
		}
	}

	public static void setTags(Context context, List<String> tags) {
		BaiduPushUtil.setTags(context, tags);
	}

	/**
	 * 收到一条推送（来源仅用于日志），解析后交给通知服务处理
	 */
	public static void DataReceived(String source, String data) {
		Log.d(TAG, source + ":" + data);
		SocketDataInfo sdi = SocketCmdInfo.parse(data);
		if (sdi == null) {
			return;
		}
		Context context = CwdtApplication.getInstance().getContext();
		Intent intent = new Intent(BROADCAST_NETWORK_DATA_RECEIVED);
		intent.setPackage(context.getPackageName());
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXT_DTA_SOCKET_COMMAND, sdi);
		intent.putExtras(bundle);
		context.sendBroadcast(intent);
	}
}
