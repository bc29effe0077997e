/*
 * Turns a received broadcast into a screen. It copies the serialized "reforminfo" record from the
 * incoming intent into a new intent and starts AlarmLeaveOffActivity.
 */
package com.renvora.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvora.jngs.kaoqinguanli.AlarmLeaveOffActivity;
import com.renvora.mjson.singleReform_recordData;

/*
 * 整改函接收广播，用于提示
 */
public class ReformAlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent subIntent = new Intent();

		// If the extra is missing or of another type, the exception is only printed, and the
		// activity still starts without the record.
		try {
			singleReform_recordData sali= (singleReform_recordData)intent.getSerializableExtra("reforminfo");
			subIntent.putExtra("reforminfo", sali);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A broadcast receiver has no activity task of its own, so the activity must be started in
		// a new task.
		subIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		subIntent.setClass(context, AlarmLeaveOffActivity.class);
		context.startActivity(subIntent);
	}
}
