/*
 * Handles the vaccination alarm that YimiaoListMainActivity.setAlertTime schedules. It first
 * starts the list screen when Const.YIMIAOMAIN shows none is alive, or otherwise broadcasts
 * GENGXINYIMIAO so the live screen reloads. It then always opens YimiaoxiangqingDialog with the
 * alarm's singletixingInfo.
 */
package com.renvora.jngs.yimiaotixing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.util.JngsApplication;
import com.renvora.plat.util.Tools;

public class YimiaotixingReceiver extends BroadcastReceiver {

	private final String GENGXINYIMIAO = "GENGXINYIMIAO";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if(Const.YIMIAOMAIN == 0){
				Intent intent2 = new Intent();
		    	intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    	intent2.setClass(context, YimiaoListMainActivity.class);
		    	context.startActivity(intent2);
			}else{
				Tools.SendBroadCast(JngsApplication.getInstance(),GENGXINYIMIAO);
			}
		} catch (Exception e) {
		}
		
		Intent subIntent=new Intent();
		try {
			singletixingInfo someValue=(singletixingInfo)intent.getSerializableExtra("info_tomain");
			// The extra is renamed from info_tomain to info_toReceiver for the dialog; if the cast
			// fails, the dialog still opens without it.
			subIntent.putExtra("info_toReceiver", someValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		subIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		subIntent.setClass(context, YimiaoxiangqingDialog.class);
		context.startActivity(subIntent);
		
	}

}
