/*
 * Opens AlarmLeaveOffActivity when its broadcast arrives, forwarding the leaveinfo extra.
 */
package com.renvora.jngs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvora.jngs.kaoqinguanli.AlarmLeaveOffActivity;
import com.renvora.plat.data.singleAskLeaveInfo;

public class LeaveOffAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent subIntent = new Intent();
		try{
			singleAskLeaveInfo sali = (singleAskLeaveInfo)intent.getSerializableExtra("leaveinfo");
			subIntent.putExtra("leaveinfo", sali);
		}catch(Exception err){
			err.printStackTrace();
		}

		// A receiver's context is not an activity, so the new-task flag is needed to start one; if
		// reading the extra fails, the activity still opens without it.
		subIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		subIntent.setClass(context, AlarmLeaveOffActivity.class);
		context.startActivity(subIntent);
	}

}
