package com.renvora.jngs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvora.jngs.service.notifyService;

/**
 * 工作日志提醒时间到（主界面设定的闹钟）：交给 notifyService 弹出提醒
 */
public class RizhiTixingReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent serviceNotify = new Intent(context, notifyService.class);
		serviceNotify.setAction(notifyService.ACTION_RIZHITIXING);
		serviceNotify.putExtra("info_tomain", intent.getSerializableExtra("info_tomain"));
		context.startService(serviceNotify);
	}

}
