/*
 * Shows a long toast with a fixed message each time a broadcast it is registered for arrives, and
 * keeps no state.
 */
package com.renvora.jngs.kaoqinguanli;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context, "闹铃响了, 可以做点事情了~~", Toast.LENGTH_LONG).show();
	}
}
