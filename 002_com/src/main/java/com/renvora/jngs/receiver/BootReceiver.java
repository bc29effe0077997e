/*
 * Starts notifyService, naming the class and setting its action, for every broadcast this receiver
 * gets, without checking the incoming intent's action.
 */
package com.renvora.jngs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvora.jngs.service.notifyService;

public class BootReceiver  extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		Intent serviceNotify = new Intent(context,notifyService.class);
		serviceNotify.setAction("com.renvora.jngs.service.notifyService");
		context.startService(serviceNotify);
	}

}
