/*
 * Opens InnerWorkManageListActivity when a broadcast with action SEND_JUMPTO arrives; other
 * actions do nothing.
 */
package com.renvora.workflow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmStopJumpToReceiver extends BroadcastReceiver{
	
	public void onReceive(Context context, android.content.Intent intent)
	{
		   String action1=intent.getAction();
		   if(action1.equals("SEND_JUMPTO"))   
           {   
                Intent i=new Intent(context,InnerWorkManageListActivity.class);
                // A receiver's context is not an activity, so starting an activity from it needs a
                // new task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
                context.startActivity(i);

           } 
	}

}
