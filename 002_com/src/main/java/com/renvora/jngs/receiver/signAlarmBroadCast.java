/*
 * Handles two broadcast actions for sign-in reminders; any other action, or none, is ignored. The
 * timer action asks NetWorkDataService to fetch the system config; the config action schedules a
 * wake-up alarm for each entry in Const.signtypeinfos at today's given hour and minute, which
 * broadcasts BROADCAST_START_POST_SIGN carrying that entry.
 */
package com.renvora.jngs.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.kaoqinguanli.singleSignTypeInfo;
import com.renvora.jngs.service.NetWorkDataService;
import com.renvora.jngs.service.notifyService;

import java.util.Calendar;

public class signAlarmBroadCast extends BroadcastReceiver {

	private String LogTag ="MyAlarmBroadCast";
	private Context gcontext;
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		try
		{
			// Kept so prepareLocalNotifyInfo can start the service with the same context.
			gcontext = context;
			if(intent == null)
				return;

			String strAction = intent.getAction();
			if(strAction == null)
				return;

			if(strAction.equals("BROADCAST_GET_SYS_CONFIG_SET_TIMER"))
			{
				this.prepareLocalNotifyInfo();
			}
			else if(strAction.equals("BROADCAST_GET_SYS_CONFIG"))
			{
				// Increments only for alarms actually scheduled, giving each its own
				// PendingIntent; FLAG_UPDATE_CURRENT lets a later run replace the ones with
				// matching codes.
				int nRequestCode = 0;
				if(Const.signtypeinfos.size()>0)
				for (singleSignTypeInfo  signtype : Const.signtypeinfos)  
				{
					AlarmManager am  = (AlarmManager) gcontext.getSystemService(gcontext.ALARM_SERVICE);
					Calendar cAlarm  = Calendar.getInstance();
					String strTimerTemp = signtype.signedtime ;
					String[] strTempArr1 = strTimerTemp.split(":");

					// signedtime must be hour:minute, e.g. "08:30" gives 8 and 30; "08:30:00" is
					// skipped, and a non-number throws to the outer catch, dropping the remaining
					// entries.
					if(strTempArr1 ==null || strTempArr1.length!=2)					
						continue;

					int nHour = Integer.parseInt(strTempArr1[0]);
					int nMinute = Integer.parseInt(strTempArr1[1]);
					cAlarm.set(cAlarm.HOUR_OF_DAY,nHour); 
					cAlarm.set(cAlarm.MINUTE,nMinute);
					cAlarm.set(cAlarm.SECOND,1);
					// Positive once the time has passed: at 08:31:01 an 08:30:01 alarm gives
					// 60000, scheduled only if that is within Const.iTimeWuCha.
					long  lBetween = System.currentTimeMillis() - cAlarm.getTimeInMillis();
					//如果已经到了签到的时间，则回调函数立刻被执行
					Log.d(LogTag,"计算签到提醒时间误差：" + lBetween + " 毫秒");
					if(lBetween>Const.iTimeWuCha)//实际时间已经超过误差时间
					{
						Log.d(LogTag,"签到提示时间已超过误差时间，不再进行提醒：" + cAlarm.getTime().toString());
						continue;
					}

					Intent myIntent = new Intent();
					myIntent.setAction(notifyService.BROADCAST_START_POST_SIGN);
					myIntent.putExtra("signedtype", signtype);
					PendingIntent pi = PendingIntent.getBroadcast(context, nRequestCode++, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);//广播类型的pendingindent 
					Log.d(LogTag,"设定签到提示时间为：" + cAlarm.getTime().toString());
					am.set(AlarmManager.RTC_WAKEUP,cAlarm.getTimeInMillis(),pi); 

				}
			}
		}catch(Exception err){
			err.printStackTrace();
		}
	}
	
    public  void  DownLoadMp3Thread(String strFileName){
    	
    }
	

	private void  prepareLocalNotifyInfo(){
		Intent intent=new Intent(gcontext,NetWorkDataService.class);
		intent.setAction("ACTION_GET_SYS_CONFIG");
		gcontext.startService(intent);
	}

}
