/*
 * Main tabbed screen that hosts four fragments in a ViewPager driven by a bottom tab bar, and that
 * surfaces reminders and alerts. On create it fetches the user's details asynchronously into
 * Const, builds the views, and schedules the next calendar reminder with AlarmManager. Each
 * onResume requests alarm data, whose reply rebuilds Const.alarmAppList and shows or hides a
 * floating alert box. Const.ZHUJIEMIAN is set to 1 while the screen is in front and 0 otherwise,
 * and it gates whether a reply may show the box. A registered receiver lets other components
 * switch tabs or reschedule reminders.
 */
package com.renvora.shichangjianguan_new;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.jngs.activity.fm_single_userinfo_old;
import com.renvora.jngs.data.BaseDao;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.jngs.dataopt.getuserinfo;
import com.renvora.jngs.gongzuorizhi.RizhitixingDao;
import com.renvora.jngs.gongzuorizhi.singleRilitixingdata;
import com.renvora.jngs.service.notifyService;
import com.renvora.jngs.tongxunlu.Tongxunlu_main_Fragment;
import com.renvora.jngs.tongzhi.LocalNotifyList_Fragment;
import com.renvora.jngs.util.FloatView_dongguan;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.dataopt.single_app_info;
import com.renvora.plat.util.Tools;
import com.renvora.tousuchuli_xiaji.Jinggao;
import com.renvora.workalarm.alarm_info_activity;
import com.renvora.workalarm.get_work_alarms;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_Mainactivity extends FragmentActivity implements View.OnClickListener {

    private ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    // 用于对Fragment进行管理
    private List<Fragment> mFragments;

    private LinearLayout zhuye_l;
    private LinearLayout tongzhi_l;
    private LinearLayout tongxunlu_l;
    private LinearLayout gerenzhongxin_l;

    private RelativeLayout quanbugongneng;

    private ImageView zhuye_img;
    private ImageView tongzhi_img;
    private ImageView tongxunlu_img;
    private ImageView gerenzhongxin_img;

    private TextView zhuye;
    private TextView tongzhi;
    private TextView tongxunlu;
    private TextView gerenzhongxin;

    /**
     * Broadcast actions handled by TABCHANGEReceiver: the first two select tabs 2 and 1, and the
     * third reschedules the next calendar reminder.
     */
    private final String BROADCAST_TAB_CHANGE = "BROADCAST_TAB_CHANGE";
    private final String TONGZHITONGGAO = "TONGZHITONGGAO";
    private final String SHUAXINRIZHITIXING = "SHUAXINRIZHITIXING";
    /**
     * Time of the last back press that showed the exit toast; 0 means the first press always shows
     * the toast.
     */
    private long exitTime = 0;
    private Toast toast_tuichu;

    /**
     * Pattern used to parse every reminder's TixingShijian, e.g. "2020-03-05 14:30"; a string in
     * any other shape fails to parse.
     */
    private SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat timeformat_tixing = new SimpleDateFormat("yyyyMMddHHmm");
    private RizhitixingDao tixingdao;

    /**
     * Counts automatic launches of alarm_info_activity; onCreate sets it to 0, and the launch
     * needs a value below 1, so it runs at most once per activity instance.
     */
    private int showingalarm = -1;

    /**
     * Handles the reply from getuserinfo(); only arg1 == 0 is acted on, with msg.obj as a Bundle
     * holding "basedata" and "userinfo".
     */
    private Handler getuserinfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
            case 0: {
                try {
                    Bundle bundle = new Bundle();
                    bundle = (Bundle) msg.obj;
                    fm_single_userinfo_Data basedata = (fm_single_userinfo_Data) bundle.get("basedata");
                    fm_single_userinfo_old userinfo = (fm_single_userinfo_old) bundle.get("userinfo");
                    // The area id is written to both Const.curUserold and Const.pianqu_id, so both
                    // stay in step.
                    Const.curUserold.pianqu_id = userinfo.pianqu_id;
                    Const.pianqu_id = userinfo.pianqu_id;
                    // A null style keeps whatever style both Const classes already hold; any
                    // exception is caught and dropped, so fields set before it keep their new
                    // values.
                    if (userinfo.style != null) {
                        Const.strStyle = userinfo.style;
                        com.renvora.data2.Const.strStyle = userinfo.style;

                    }
                } catch (Exception e) {

                }
            }
                break;
            }
        }
    };

    /**
     * Created lazily in onResume and reused afterwards; alarmHandler and the lifecycle methods
     * show and hide it.
     */
    private FloatView_dongguan alertBoxView;
    /*
     * 获取消息数据Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler alarmHandler = new Handler() {
        // Handles the alarm data reply: on arg1 == 0 it empties Const.alarmAppList and rebuilds
        // it, so each reply replaces the earlier list instead of adding to it.
        public void handleMessage(Message msg) {
            // 取到数据
            int code = msg.arg1;
            try {
                switch (code) {
                case 0: {
                    // 清空之前的所有数据。
                    Const.alarmAppList.clear();

                    // Entries go in a fixed order: notification summary, complaint warning
                    // summary, then one entry per item in "rejectedcheck", "delaycomplaints" and
                    // "timesovercomplaints".
                    JSONObject jsObject = (JSONObject) msg.obj;
                    int iLocalNotifies = jsObject.optInt("localnotifys");
                    if (iLocalNotifies > 0) {
                        single_app_info app_info5 = new single_app_info();
                        app_info5.modelclass = "通知通告";
                        app_info5.modeltitle = "通知通告";
                        app_info5.modelicon = "tongzhitonggao_tixing";
                        // The badge text is capped: 150 becomes "99+", while 42 stays "42".
                        if (iLocalNotifies > 99)
                            app_info5.modelgroup = "99+";
                        else
                            app_info5.modelgroup = iLocalNotifies + "";
                        Const.alarmAppList.add(app_info5);
                    }
                    // Unlike the notification count, this count goes into modelgroup without a
                    // cap.
                    int idaoqitousu = jsObject.optInt("daoqitousu");
                    if (idaoqitousu > 0) {
                        single_app_info app_info6 = new single_app_info();
                        app_info6.modelclass = Jinggao.class.getName();
                        app_info6.modeltitle = "投诉预警";
                        app_info6.modelicon = "gaojingtongzhi";
                        app_info6.modelgroup = idaoqitousu + "";
                        Const.alarmAppList.add(app_info6);
                    }

                    JSONArray jArray = jsObject.optJSONArray("rejectedcheck");
                    // optJSONArray returns null when the key is absent, so each loop skips a
                    // missing array; the same holds for the two arrays below.
                    for (int i = 0; jArray != null && i < jArray.length(); i++) {
                        // For these per-item entries, modelgroup holds the item's id rather than a
                        // count, and extdata keeps the item's full JSON.
                        JSONObject jo = jArray.optJSONObject(i);
                        single_app_info app_inforej = new single_app_info();
                        app_inforej.modelclass = "rejectedcheck";
                        app_inforej.modeltitle = jo.optString("unit_name");
                        app_inforej.modelicon = "gaojingtongzhi";
                        app_inforej.modelgroup = jo.optInt("id") + "";
                        app_inforej.extdata = jo.toString();
                        Const.alarmAppList.add(app_inforej);
                    }
                    JSONArray jdelaycomplaints = jsObject.optJSONArray("delaycomplaints");
                    for (int i = 0; jdelaycomplaints != null && i < jdelaycomplaints.length(); i++) {
                        JSONObject jo = jdelaycomplaints.optJSONObject(i);
                        single_app_info app_inforej = new single_app_info();
                        app_inforej.modelclass = "delaycomplaints";
                        app_inforej.modeltitle = jo.optString("contents");
                        app_inforej.modelicon = "gaojingtongzhi";
                        app_inforej.modelgroup = jo.optInt("id") + "";
                        app_inforej.extdata = jo.toString();
                        Const.alarmAppList.add(app_inforej);
                    }
                    JSONArray jtimesovercomplaints = jsObject.optJSONArray("timesovercomplaints");
                    for (int i = 0; jtimesovercomplaints != null && i < jtimesovercomplaints.length(); i++) {
                        JSONObject jo = jtimesovercomplaints.optJSONObject(i);
                        single_app_info app_inforej = new single_app_info();
                        app_inforej.modelclass = "timesovercomplaints";
                        app_inforej.modeltitle = jo.optString("contents");
                        app_inforej.modelicon = "gaojingtongzhi";
                        app_inforej.modelgroup = jo.optInt("id") + "";
                        app_inforej.extdata = jo.toString();
                        Const.alarmAppList.add(app_inforej);
                    }

                    // A non-empty list shows the red box only while the screen is in front
                    // (ZHUJIEMIAN != 0); an empty list always hides it, and a non-empty list while
                    // away leaves the box unchanged.
                    if (Const.alarmAppList.size() > 0) {
                        if (Const.ZHUJIEMIAN != 0) {
                            alertBoxView.show();
                            alertBoxView.setImageResource(R.drawable.tixing_hong);
                            // The detail screen opens on its own only when today's date string
                            // differs from the one stored under "alarm_info_isee_date".
                            String strdate = Tools.getDateStr();
                            if (!strdate.equals(GlobalData.getSharedData(
                                    Fragment_Mainactivity.this,
                                    "alarm_info_isee_date"))) {
                                // With showingalarm at 0 from onCreate, the first qualifying reply
                                // opens the screen and raises it to 1, which blocks every later
                                // automatic launch.
                                if (showingalarm < 1) {
                                    Intent intent = new Intent(
                                            Fragment_Mainactivity.this,
                                            alarm_info_activity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.jin,
                                            R.anim.jin);
                                    showingalarm++;
                                }
                            }
                        }
                    } else
                        alertBoxView.hide();

                }
                    break;
                }
            } catch (Exception e) {

            }
        };
    };

    /*
     * BroadcastReceiver 响应广播接收到时触发相应的动作
     */
    private BroadcastReceiver TABCHANGEReceiver = new BroadcastReceiver() {
        // Each action is checked separately.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BROADCAST_TAB_CHANGE)) {
                setSelect(2);
            }
            if (action.equals(TONGZHITONGGAO)) {
                setSelect(1);
            }

            if (action.equals(SHUAXINRIZHITIXING)) {
                getrilitixingdata();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request just above has to come before setContentView, because window
        // features must be requested before content is added.
        setContentView(R.layout.fragment_main_activity);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // Resets the automatic-launch counter, allowing one automatic alarm_info_activity launch
        // for this instance.
        showingalarm = 0;
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.statusbar_bg);
        // The status bar is translucent and the tint band (as high as the status bar) lies over the window's top,
        // so the tabs start below it.
        findViewById(android.R.id.content).setPadding(0, tintManager.getConfig().getStatusBarHeight(), 0, 0);
        // Starts an asynchronous request; its reply is handled by getuserinfoHandler after the
        // views are ready.
        getuserinfo();
        // Marks the main screen as in front before any alarm reply can arrive.
        Const.ZHUJIEMIAN = 1;
        tixingdao = new RizhitixingDao();
        // The views must be looked up before initEvent attaches listeners and before setSelect
        // colours the tabs.
        initView();
        initEvent();
        setSelect(0);
        BaseDao.getDataBase(this);
        // The receiver stays registered until onDestroy unregisters it.
        registerBoradcastReceiver();
        getrilitixingdata();

        // Asks notifyService to run its "ACTION_GET_USER_SIGNINFO" action.
        Intent intent = new Intent(this, notifyService.class);
        intent.setAction("ACTION_GET_USER_SIGNINFO");
        startService(intent);
    }

    /**
     * Reads all stored reminders and splits them by whether their time is later than now; only the
     * first future reminder in the DAO's order is scheduled, which is not necessarily the earliest
     * one.
     */
    @SuppressLint("SimpleDateFormat")
    private void getrilitixingdata() {
        ArrayList<singleRilitixingdata> tixingdata_ll = new ArrayList<singleRilitixingdata>();
        ArrayList<singleRilitixingdata> tixingdata_before = new ArrayList<singleRilitixingdata>();
        ArrayList<singleRilitixingdata> tixingdata_after = new ArrayList<singleRilitixingdata>();
        tixingdata_ll.addAll(tixingdao.getTixinginfo());
        // 比较时间大小，如果当前时间大于提醒时间 就判定完成，否则未完成
        for (int i = 0; i < tixingdata_ll.size(); i++) {
            Date Date;
            try {
                Date data_now = new Date();
                Long Time_dangqian = data_now.getTime();
                singleRilitixingdata data = tixingdata_ll.get(i);
                // A reminder whose time fails to parse is logged and left out of both lists, so it
                // is never scheduled.
                Date = timeformat.parse(data.TixingShijian);
                Long Time = Date.getTime();
                if (Time > Time_dangqian) {
                    tixingdata_after.add(data);
                } else {
                    tixingdata_before.add(data);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // When no reminder lies in the future, nothing is scheduled here.
        if (tixingdata_after.size() > 0) {
            setAlertTime(tixingdata_after.get(0));
        }
    }

    /**
     * Schedules a wake-up broadcast at the reminder's time, with the reminder attached under
     * "info_tomain".
     */
    protected void setAlertTime(singleRilitixingdata tixingdata) {
        try {
            AlarmManager aManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent("android.intent.action.RizhiTixingReceiver");
            intent.putExtra("info_tomain", tixingdata);
            Date date = timeformat.parse(tixingdata.TixingShijian);
            // The reminder id, e.g. "17", becomes the PendingIntent request code; a non-numeric id
            // throws, and the catch below drops the schedule.
            int ii = Integer.valueOf(tixingdata.id);
            // With FLAG_UPDATE_CURRENT, a reminder id that already has a pending broadcast gets
            // its extras refreshed instead of a second intent.
            PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), ii, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // RTC_WAKEUP fires at that wall-clock time and wakes the device if it is asleep.
            aManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes all five tab bar views to onClick.
     */
    private void initEvent() {
        zhuye_l.setOnClickListener(this);
        tongzhi_l.setOnClickListener(this);
        tongxunlu_l.setOnClickListener(this);
        gerenzhongxin_l.setOnClickListener(this);
        quanbugongneng.setOnClickListener(this);
    }

    /**
     * Looks up the tab bar views and builds the four pages; page indices 0 to 3 match the
     * setSelect and setTab cases.
     */
    private void initView() {
        quanbugongneng = (RelativeLayout) findViewById(R.id.quanbugongneng);
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);

        zhuye_l = (LinearLayout) findViewById(R.id.zhuye_l);
        tongzhi_l = (LinearLayout) findViewById(R.id.tongzhi_l);
        tongxunlu_l = (LinearLayout) findViewById(R.id.tongxunlu_l);
        gerenzhongxin_l = (LinearLayout) findViewById(R.id.gerenzhongxin_l);

        zhuye = (TextView) findViewById(R.id.zhuye);
        tongzhi = (TextView) findViewById(R.id.tongzhi);
        tongxunlu = (TextView) findViewById(R.id.tongxunlu);
        gerenzhongxin = (TextView) findViewById(R.id.gerenzhongxin);

        zhuye_img = (ImageView) findViewById(R.id.zhuye_img);
        tongzhi_img = (ImageView) findViewById(R.id.tongzhi_img);
        tongxunlu_img = (ImageView) findViewById(R.id.tongxunlu_img);
        gerenzhongxin_img = (ImageView) findViewById(R.id.gerenzhongxin_img);

        mFragments = new ArrayList<Fragment>();
        Fragment mTab01 = new Dongguan_fragment_Main();
        Fragment mTab02 = new LocalNotifyList_Fragment();
        Fragment mTab03 = new Tongxunlu_main_Fragment();
        Fragment mTab04 = new UserInfo_fragment();

        Bundle bundle = new Bundle();
        bundle.putString("", "");
        bundle.putString("", "");

        mTab01.setArguments(bundle);

        mFragments.add(mTab01);
        mFragments.add(mTab02);
        mFragments.add(mTab03);
        mFragments.add(mTab04);

        // The adapter always returns the prebuilt fragment instances from mFragments.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        mViewPager.setAdapter(mAdapter);
        // A limit of 5 is above the four pages, so every fragment is kept alive instead of being
        // recreated during swipes.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the tab highlight here; tapping goes through setSelect instead.
                int currentItem = mViewPager.getCurrentItem();
                setTab(currentItem);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Each call starts a new asynchronous request whose reply reaches alarmHandler.
     */
    protected void getalarmsinfo() {
        get_work_alarms gwa = new get_work_alarms();
        gwa.dataHandler = alarmHandler;
        gwa.RunDataAsync();
    }

    /**
     * Filters the three actions held in the fields above.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BROADCAST_TAB_CHANGE);
        myIntentFilter.addAction(TONGZHITONGGAO);
        myIntentFilter.addAction(SHUAXINRIZHITIXING);
        registerReceiver(TABCHANGEReceiver, myIntentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The box is built only on the first resume; tapping it opens alarm_info_activity.
        if (alertBoxView == null) {
            alertBoxView = new FloatView_dongguan(Fragment_Mainactivity.this);
            alertBoxView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Fragment_Mainactivity.this,
                            alarm_info_activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.jin, R.anim.jin);

                }
            });
        }
        // Set before the request so that the reply, which checks this flag, may show the alert
        // box.
        Const.ZHUJIEMIAN = 1;
        getalarmsinfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag stops late alarm replies from showing the box while another screen is
        // in front.
        Const.ZHUJIEMIAN = 0;
        alertBoxView.hide();
    }

    @Override
    protected void onDestroy() {
        Const.ZHUJIEMIAN = 0;
        alertBoxView.hide();
        // Pairs with registerBoradcastReceiver in onCreate.
        unregisterReceiver(TABCHANGEReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each tab item selects its page index; the remaining item opens a web page instead of a
        // tab.
        switch (v.getId()) {
        case R.id.zhuye_l:
            setSelect(0);
            break;
        case R.id.tongzhi_l:
            setSelect(1);
            break;
        case R.id.tongxunlu_l:
            setSelect(2);
            break;
        case R.id.gerenzhongxin_l:
            setSelect(3);
            break;
        case R.id.quanbugongneng:
            Intent intent = new Intent(Fragment_Mainactivity.this, Web_public_Activity.class);
            intent.putExtra("TITLE", "绩效看板");
            // The page address is Const.BASE_URL plus a fixed path, with the current user id
            // passed as the uid parameter.
            intent.putExtra("URL",
                    Const.BASE_URL + "/Statisticsshow/PhoneKpiData_index.aspx?uid="
                            + Const.curUserInfo.UserId);
            startActivity(intent);
            break;

        default:
            break;
        }
    }

    /**
     * Updates the highlight first, then jumps to the page without animation; the page-change
     * listener may then call setTab again with the same index.
     */
    private void setSelect(int i) {
        setTab(i);
        mViewPager.setCurrentItem(i, false);
    }

    /*
     * 根据选中不同的导航项目对应的导航图标以及导航文字设置颜色
     */
    private void setTab(int i) {
        // Greys out every tab, then highlights one; an index outside 0 to 3 leaves all tabs grey.
        resetImgs();
        switch (i) {
        case 0:
            zhuye.setTextColor(Color.parseColor("#2ab2e2"));
            zhuye_img.setImageResource(R.drawable.zhuye_lan);
            break;

        case 1:
            tongzhi.setTextColor(Color.parseColor("#2ab2e2"));
            tongzhi_img.setImageResource(R.drawable.tongzhi_lan);
            break;
        case 2:
            tongxunlu.setTextColor(Color.parseColor("#2ab2e2"));
            tongxunlu_img.setImageResource(R.drawable.tongxunlu_lan);
            break;
        case 3:
            gerenzhongxin.setTextColor(Color.parseColor("#2ab2e2"));
            gerenzhongxin_img.setImageResource(R.drawable.wode_lan);
            break;
        default:
            break;
        }
    }

    /*
     * 将所有的颜色和图标都转为灰色，统一
     */
    private void resetImgs() {
        zhuye.setTextColor(Color.parseColor("#666666"));
        tongzhi.setTextColor(Color.parseColor("#666666"));
        tongxunlu.setTextColor(Color.parseColor("#666666"));
        gerenzhongxin.setTextColor(Color.parseColor("#666666"));
        zhuye_img.setImageResource(R.drawable.zhuye_hui);
        tongzhi_img.setImageResource(R.drawable.tongzhi_hui);
        tongxunlu_img.setImageResource(R.drawable.tongxunlu_hui);
        gerenzhongxin_img.setImageResource(R.drawable.wode_hui);
    }

    /**
     * Sets or clears only the translucent-status bit and keeps the other window flags.
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A back press more than 2000 ms after the last toast shows the toast again; a press
            // within 2000 ms exits. Example: a press at 10000 ms shows the toast, a press at 11500
            // ms (1500 ms later) finishes, while a press at 12500 ms would show the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast_tuichu = Toast.makeText(getApplicationContext(), "再按一次退出",
                        Toast.LENGTH_SHORT);
                toast_tuichu.show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                toast_tuichu.cancel();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests the details of the account in Const.curUserold; the reply is handled by
     * getuserinfoHandler.
     */
    protected void getuserinfo() {
        getuserinfo userLogin = new getuserinfo();
        userLogin.account = Const.curUserold.account;
        userLogin.dataHandler = getuserinfoHandler;
        userLogin.RunDataAsync();
    }
}
