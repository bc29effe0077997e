/*
 * Shows the first child on record with that child's vaccine list, and keeps one alarm set for the
 * next upcoming vaccination date. Loading runs as a chain. getchildlistData delivers to
 * ChildDataHandler, which fills the header, sets scd and strbirth, and then calls getvaccineinfos,
 * whose result goes to vaccineinfosDataHandler. That handler refreshes the list and starts a
 * thread. The thread turns each entry's datetyle into a date with dateguolv, picks the first date
 * not before today, and calls setAlertTime unless RemindtimeDao already stores that date. The
 * chain reruns on every activity result and on each GENGXINYIMIAO broadcast.
 */
package com.renvora.jngs.yimiaotixing;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jngs.activity.MyDialog;
import com.renvora.jngs.data.Const;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 疫苗提醒列表页面
 */
public class YimiaoListMainActivity extends AbstractCwdtActivity{

	public static int MODULE_TYPE = 103;
	private ListView Policylist;
	private YimiaoListAdapter PolicyAdapter;
	public TextView name,sex,birth;
	private RelativeLayout tianjia,genggaixinxi;
	private Button tianjia_btn;
	private singlechilddata scd;
	/**
	 * Birth date of the shown child in yyyy/MM/dd form, written by ChildDataHandler and read by
	 * the static dateguolv; being static, it is shared by every instance.
	 */
	public static String strbirth = "";
	private ArrayList<singlechilddata> childarrayList;
	private ArrayList<singleYimiaostate> arrPolicy;
	/**
	 * Used by both the UI thread and the reminder thread; SimpleDateFormat is not thread-safe, so
	 * both sides synchronize on this object before using it.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
	/**
	 * Action that YimiaotixingReceiver broadcasts to make a live instance reload its data.
	 */
	private final String GENGXINYIMIAO = "GENGXINYIMIAO";
	private String policy_type = "";
	private boolean isRefresh;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.yimiaotixing_main);
		// Stays 1 while this screen exists and returns to 0 in onDestroy; YimiaotixingReceiver
		// reads it to choose between starting this activity and broadcasting a refresh.
		Const.YIMIAOMAIN = 1;
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerBoradcastReceiver();
		policy_type = getIntent().getStringExtra("cntitle");
		
		policy_type = "疫苗提醒";
		SetAppTitle(policy_type);
		
		PrepareComponents();
		childarrayList = new ArrayList<singlechilddata>();

		
		PreparePullListView();
		getchildlistData();
		
		name = (TextView) findViewById(R.id.name);
		sex = (TextView) findViewById(R.id.sex);
		birth = (TextView) findViewById(R.id.birth);
		tianjia_btn = (Button) findViewById(R.id.tianjia_btn);
		tianjia = (RelativeLayout) findViewById(R.id.tianjia);
		genggaixinxi = (RelativeLayout) findViewById(R.id.genggaixinxi);
		tianjia_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent2 = new Intent(getApplicationContext(), ChildInfoMainActivity.class);
				// Request code 1 adds a child; onActivityResult reloads whatever comes back.
				startActivityForResult(intent2, 1);
			}
		});
		genggaixinxi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ChildDataHandler hides tianjia in the same branch that sets scd, so this check
				// only allows editing once a child has loaded.
				if(tianjia.getVisibility() == View.GONE){
					Mydialog_daohang("确定修改宝宝信息么？","确定","取消");
				}
			}
		});
		
	}
	
	public void registerBoradcastReceiver(){
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(GENGXINYIMIAO);
		//注册广播
		registerReceiver(gengxinReceiver, myIntentFilter);
	}
	
	private BroadcastReceiver gengxinReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(GENGXINYIMIAO)) {
				getchildlistData();
			}
		}
	};
	
	/**
	 * 弹出确认框，确定后进入宝宝信息修改页面
	 */
	private void Mydialog_daohang(String shuru,String queding,String quxiao) {
		new MyDialog(this, R.style.MyDialog, 
				shuru, 
				queding, 
				quxiao, 
				new MyDialog.DialogClickListener() {
					@Override
					public void onRightBtnClick(Dialog dialog) {
						dialog.dismiss();
					}
					@Override
					public void onLeftBtnClick(Dialog dialog) {
						// The left button confirms: it opens ChildInfoMainActivity with request
						// code 2 and passes the current scd as "childinfo".
						dialog.dismiss();
						Intent intent2 = new Intent(getApplicationContext(), ChildInfoMainActivity.class);
						Bundle bundle=new Bundle();
						bundle.putSerializable("childinfo", scd);
						intent2.putExtras(bundle);
						startActivityForResult(intent2, 2);
					}
					
					@Override
					public void onguanbiBtnClick(Dialog dialog) {
						dialog.dismiss();
					}
				}).show();
	}
	
	private void PreparePullListView() {
		arrPolicy = new ArrayList<singleYimiaostate>();
		
		Policylist = (ListView) findViewById(R.id.lv_policylist);
		PolicyAdapter = new YimiaoListAdapter(YimiaoListMainActivity.this, arrPolicy);
		Policylist.setAdapter(PolicyAdapter);
		Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				singleYimiaostate smsgInfo = arrPolicy.get(arg2);
				Intent intent = new Intent(getApplicationContext(), YimiaoxiangqingMainActivity.class);
				Bundle bundle=new Bundle();
				// Passes the tapped vaccine entry and the current child; request code 3 comes back
				// through onActivityResult, which reloads the list.
				bundle.putSerializable("yimiaoinfo", (Serializable) arrPolicy.get(arg2));
				bundle.putSerializable("childinfo", scd);
				intent.putExtras(bundle);
				startActivityForResult(intent,3);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Every request code and result code leads to a full reload, starting from the child
			// list.
			getchildlistData();
	}
	
	@Override
	protected void onDestroy() {
		Const.YIMIAOMAIN = 0;
		unregisterReceiver(gengxinReceiver);
		super.onDestroy();
	}
	
	/**
	 * 根据出生日期和接种时间类型推算各疫苗的接种日期
	 */
	private static ArrayList<String> dateguolv(ArrayList<singleYimiaostate> arrayList) {
		ArrayList<String> dateList = new ArrayList<String>();
		for (int i = 0; i < arrayList.size(); i++) {
			Calendar strcalendar = Calendar.getInstance();
			try {
				// Each entry reparses strbirth into a fresh Calendar, so offsets never add up
				// across entries; a ParseException skips only that entry.
				Date date = dateFormat.parse(strbirth);
				strcalendar.setTime(date);
				// Branches are tried in order and the first substring match wins. A datetyle that
				// matches none adds nothing, so the result can be shorter than the input and its
				// indices need not line up with it.
				if (arrayList.get(i).datetyle.contains("24")) {
					dateList.add(strbirth);
				}else if (arrayList.get(i).datetyle.contains("1月")) {
					// Calendar.add clamps the day: for a child born on a 31st, one month on lands
					// on the last day of a 30-day month.
					strcalendar.add(Calendar.MONTH, 1);
					dateList.add(dateFormat.format(strcalendar.getTime()));
				}else if (arrayList.get(i).datetyle.contains("2月")) {
					strcalendar.add(Calendar.MONTH, 2);
					dateList.add(dateFormat.format(strcalendar.getTime()));
				}else if (arrayList.get(i).datetyle.contains("3月")) {
					strcalendar.add(Calendar.MONTH, 3);
					dateList.add(dateFormat.format(strcalendar.getTime()));
				}else if (arrayList.get(i).datetyle.contains("4月")) {
					strcalendar.add(Calendar.MONTH, 4);
					dateList.add(dateFormat.format(strcalendar.getTime()));
				}else if (arrayList.get(i).datetyle.contains("5月")) {
					strcalendar.add(Calendar.MONTH, 5);
					dateList.add(dateFormat.format(strcalendar.getTime()));
				}else if (arrayList.get(i).datetyle.contains("6月")) {
					strcalendar.add(Calendar.MONTH, 6);
					dateList.add(dateFormat.format(strcalendar.getTime()));
				}else if (arrayList.get(i).datetyle.contains("18月")) {
					strcalendar.add(Calendar.MONTH, 18);
					dateList.add(dateFormat.format(strcalendar.getTime()));
				}else if (arrayList.get(i).datetyle.contains("8月")) {
					strcalendar.add(Calendar.MONTH, 8);
					dateList.add(dateFormat.format(strcalendar.getTime()));
				}else if (arrayList.get(i).datetyle.contains("一")) {
					strcalendar.add(Calendar.YEAR, 1);
					dateList.add(dateFormat.format(strcalendar.getTime()));
				}else if (arrayList.get(i).datetyle.contains("两")) {
					strcalendar.add(Calendar.YEAR, 2);
					dateList.add(dateFormat.format(strcalendar.getTime()));
				}else if (arrayList.get(i).datetyle.contains("三")) {
					strcalendar.add(Calendar.YEAR, 3);
					dateList.add(dateFormat.format(strcalendar.getTime()));
				}else if (arrayList.get(i).datetyle.contains("六")) {
					strcalendar.add(Calendar.YEAR, 6);
					dateList.add(dateFormat.format(strcalendar.getTime()));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return dateList;
	}
	/**
	 * 设置闹钟
	 */
	public ArrayList<singleRemindtimedata> remind;
	public Calendar strcalendar = Calendar.getInstance();
	/**
	 * Schedules one wake-up alarm for sInfo.remindertime and records that day in RemindtimeDao;
	 * any failure, including an unparsable date, is printed and swallowed.
	 */
	protected void setAlertTime(singletixingInfo sInfo) {
		try{
			//1、得到AlarmManager的实例
			AlarmManager aManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			//2、实例化一个Intent用来开启提醒广播接收器
			Intent intent = new Intent(this, YimiaotixingReceiver.class);
			intent.putExtra("info_tomain", sInfo);
			//3、需要通过PendingIntent类来对外Intent的操作，
			PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			Date date = new Date();
			date = dateFormat.parse(sInfo.remindertime);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);//设置当天
			// remindertime parses to midnight, and adding 9 hours gives 09:00:00 local time on
			// that day, so yyyy/MM/dd becomes yyyy/MM/dd 09:00:00.
			cal.add(Calendar.HOUR_OF_DAY, 9);//设置九点
			Tools.ShowToast(dateformat_tixing.format(Long.valueOf(cal.getTime().getTime())));
			//4、设置AlarmManager
			aManager.set(AlarmManager.RTC_WAKEUP,cal.getTimeInMillis(), pi); 
			//在指定的时间执行操作
			RemindtimeDao rDao = new RemindtimeDao();
			ArrayList<singleRemindtimedata> remind = new ArrayList<singleRemindtimedata>();
			remind = rDao.getRemindinfo();
			list = new ArrayList<String>();
			for (int j = 0; j < remind.size(); j++) {
				list.add(remind.get(j).time);
			}
			
			// The stored key is the date part only, formatted with dateFormat, so it matches the
			// strings the reminder thread compares against alist.
			if(!list.contains(dateFormat.format(Long.valueOf(cal.getTime().getTime())))){
				RemindtimeDao rDao1 = new RemindtimeDao();
				rDao1.InsertLocalNotifyItem(dateFormat.format(Long.valueOf(cal.getTime().getTime())));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	private ArrayList<String> alist;
	private ArrayList<String> list;
	/**
	 * Full timestamp format; ChildDataHandler also uses it to parse scd.birth.
	 */
	public SimpleDateFormat dateformat_tixing = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	private  Handler vaccineinfosDataHandler = new Handler() {
    	@Override
        public void handleMessage(Message msg) {
            // An arg1 of 0 marks a successful load; any other value only shows a network-error
            // toast and leaves the current list as it is.
            if(msg.arg1 == 0){
            	arrPolicy.clear();
            	@SuppressWarnings("unchecked")
				ArrayList<singleYimiaostate> arrayList = (ArrayList<singleYimiaostate>)msg.obj;
            	arrPolicy.addAll(arrayList);
            	PolicyAdapter.notifyDataSetChanged();
            	// Works out the next reminder date off the UI thread, reading a copy of arrPolicy
            	// while it runs.
            	final ArrayList<singleYimiaostate> policySnapshot = new ArrayList<singleYimiaostate>(arrPolicy);
            	new Thread(new Runnable() {
        			
        			@SuppressWarnings("unused")
					@Override
        			public void run() {
        				// Holds the dateFormat lock for the whole computation, setAlertTime
        				// included, so ChildDataHandler's use of dateFormat on the UI thread waits
        				// until the computation ends.
        				synchronized (dateFormat) {
        				dateguolv(policySnapshot);
        				
        				ArrayList<String> tsd = new ArrayList<String>();
        				for (int i = 0; i < dateguolv(policySnapshot).size(); i++) {
        					try {
        						Date theday = dateFormat.parse(Tools.getDateStr());
        						Date todate = dateFormat.parse(dateguolv(policySnapshot).get(i));
        						// Using >= keeps today's date as upcoming. tsd keeps dateguolv's
        						// order, so tsd.get(0) is the first upcoming date in list order,
        						// not necessarily the earliest.
        						if(todate.getTime() >= theday.getTime()){
        							tsd.add(dateFormat.format(Long.valueOf(todate.getTime())));
        						}
        					} catch (ParseException e) {
        						e.printStackTrace();
        					} 
        				}
        				if(tsd.size() >= 1){
        					// Const.yimiaotixingshijian changes only when an upcoming date exists;
        					// otherwise the thread stops and the old value stays.
        					Const.yimiaotixingshijian = tsd.get(0);
        				}else{
        					return;
        				}
    					
        				remind = new ArrayList<singleRemindtimedata>();
        				RemindtimeDao rDao = new RemindtimeDao();
        				remind = rDao.getRemindinfo();
        				alist = new ArrayList<String>();
        				for (int j = 0; j < remind.size(); j++) {
        					alist.add(remind.get(j).time);
        				}
        				// A date already stored in the remind table is not scheduled again, so
        				// reloading the screen does not reset that alarm.
        				if(!alist.contains(tsd.get(0))){
        					singletixingInfo sInfo = new singletixingInfo();
        					sInfo.remindertime = tsd.get(0);
        					sInfo.vaccinename = "";
        					setAlertTime(sInfo);
        				}
        				
        				}
        			}
        		}).start();
            }
            else
            {
            	Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
        }
    };
    
    private Handler ChildDataHandler = new Handler() {
    	@SuppressWarnings("unchecked")
    	@Override
        public void handleMessage(Message msg) {

    		ArrayList<singlechilddata> singlechilddatas  = new ArrayList<singlechilddata>();
    		
               if(msg.arg1 == 0){
            	   childarrayList.clear();
            	   singlechilddatas = (ArrayList<singlechilddata>)msg.obj;
                   childarrayList.addAll(singlechilddatas);
            	   // An empty child list shows the add panel and hides the vaccine list, and the
            	   // chain stops here without loading vaccines.
            	   if(childarrayList.size() == 0){
            		   tianjia.setVisibility(View.VISIBLE);
            		   Policylist.setVisibility(View.GONE);
            	   }else{
            		   tianjia.setVisibility(View.GONE);
            		   Policylist.setVisibility(View.VISIBLE);
            		   scd = new singlechilddata();
            		   // Only the first child returned is shown and used for vaccines, dialogs and
            		   // reminders.
            		   scd = childarrayList.get(0);
            		   name.setText(scd.nickname + "(" + scd.name + ")");
            		   // Sex codes other than "0" and "1" leave the previous text in place.
            		   if(scd.sex.equals("0")){
            			   sex.setText("女");
            		   }else if(scd.sex.equals("1")){
            			   sex.setText("男");
            		   }
                	   synchronized (dateFormat) {
                	   try {
                		   // scd.birth is parsed with the full timestamp format and reduced to
                		   // yyyy/MM/dd for both the label and strbirth; if parsing fails, both
                		   // keep their previous values.
                		   Date birthday = dateformat_tixing.parse(scd.birth);
							String dateStr = dateFormat.format(birthday);
							birth.setText(dateStr);
							strbirth = dateStr;
						} catch (ParseException e) {
							e.printStackTrace();
						} 
	                   try {
	                	   // The first 10 characters, the yyyy/MM/dd part, give the adapter its
	                	   // reference date.
	                	   Date date = dateFormat.parse(scd.birth.substring(0, 10));
	                	   PolicyAdapter.date = date;
	   				} catch (ParseException e) {
	   					e.printStackTrace();
	   				} 
                	   }
            		   // Vaccine loading starts only after strbirth is set, because dateguolv
            		   // depends on it.
            		   getvaccineinfos(scd.id);
            	   }
               }
               else
               {
            	   Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
               }
           
    	}
    };
    
    private void getvaccineinfos(String childid){
    	getvaccineData getvData = new getvaccineData();
    	// vaccineinfosDataHandler is set as the result handler before the async run starts.
    	getvData.dataHandler = vaccineinfosDataHandler;
    	getvData.childid = childid;
    	
    	getvData.RunDataAsync();
    }
    
    private void  getchildlistData(){
        	getchildlistData getData = new getchildlistData();
        	getData.dataHandler = ChildDataHandler;
        	
        	getData.RunDataAsync();
    }
    
}
