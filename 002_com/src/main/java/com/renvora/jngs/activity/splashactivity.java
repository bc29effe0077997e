/*
 * Launch screen that fades in, checks connectivity and the server's client version, then routes
 * the user to the main screen, an automatic login or the login screen. Control runs from onCreate
 * to startVersionCheck on a worker thread, to versionHandler on the main thread, then to the
 * upgrade dialog or selfDelay, whose delayed task picks the destination. starttime and endtime
 * bracket that work so the splash stays up at least four seconds. Login and profile results arrive
 * through loginHandler and getuserinfoHandler, which write the user's ids and style into the
 * global Const fields and shared data.
 */
package com.renvora.jngs.activity;

import static com.renvora.plat.data.Const.BD_Listend_channels;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.GetVersion;
import com.renvora.jngs.dataopt.gaoxinzhihui_userLogin;
import com.renvora.jngs.dataopt.getuserinfo;
import com.renvora.jngs.duchakaohe.getkeShiLeiXing;
import com.renvora.jngs.util.JngsApplication;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.util.ConnectionDetector;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.Fragment_Mainactivity;
import com.renvora.shichangjianguan_new.R;

public class splashactivity extends Activity {

    /**
     * Minimum time in milliseconds from the start of the version check to leaving the splash;
     * selfDelay pads up to it.
     */
    private final int Delay_Timer = 4000; // 延迟4秒

    /**
     * Both stamps start at construction; starttime is reset when the version check begins, and
     * endtime when its result arrives or an upgrade dialog is dismissed.
     */
    private Long starttime = System.currentTimeMillis();
    private Long endtime = System.currentTimeMillis();
    /**
     * Taken from the launching intent; a matching app key makes the splash log in automatically
     * with this account instead of opening the login screen.
     */
    private String appkey = "";
    private String account = "";
    /**
     * Written on the version-check thread only when a newer version is found, then read on the
     * main thread by the upgrade actions.
     */
    public String updateurl = "";

    /**
     * Empty body, so Back does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
    }

    @SuppressWarnings("static-access")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = View.inflate(this, R.layout.splash, null);
        setContentView(view);

        try {
            Intent intent = getIntent();
            // A missing extra yields null rather than an exception; a null appkey simply fails the
            // equals checks below.
            try {
                this.appkey = intent.getStringExtra("appkey");
                this.account = intent.getStringExtra("account");
            } catch (Exception ex) {
            }

            // Only a matching key is stored in shared data; apart from that, both branches do the
            // same fade-in, connectivity check and version check.
            if ("YOUR_APP_KEY".equals(this.appkey)) {
                if ("YOUR_APP_KEY".equals(this.appkey)) {
                    GlobalData.SetSharedData("gaoxinzhihuiappkey", "YOUR_APP_KEY");
                    // 渐变展示启动屏
                    AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
                    aa.setDuration(2000);
                    view.startAnimation(aa);
                    aa.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation arg0) {
                        }
                    });

                    ConnectionDetector nDetector = new ConnectionDetector(this);
                    // Without a connection the version check is skipped entirely, and the
                    // no-network dialog can only close the activity.
                    if (!nDetector.isConnectingToInternet()) {
                        Mydialog_wuwang("网络未连接,请连接网络后重试！", "确定", "");
                    } else {
                        // 检查最新版本
                        startVersionCheck();
                        // Push registration runs alongside the version check, and only for push
                        // type 1.
                        if (Const.PUSH_TYPE == 1) {
                            Tools.startBaiduPush(this);
                        }
                    }
                } else {
                    this.finish();
                }
            }else{
                // 渐变展示启动屏
                AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
                aa.setDuration(2000);
                view.startAnimation(aa);
                aa.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                    }
                });

                ConnectionDetector nDetector = new ConnectionDetector(this);
                if (!nDetector.isConnectingToInternet()) {
                    Mydialog_wuwang("网络未连接,请连接网络后重试！", "确定", "");
                } else {
                    // 检查最新版本
                    startVersionCheck();
                    if (Const.PUSH_TYPE == 1) {
                        Tools.startBaiduPush(this);
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    // 如果实际操作时间没有达到4秒，补延时到4秒钟，如果已经花了4秒以上时间，则当场释放
    private void selfDelay() {
        // Example: a version check that took 1500 ms gives 4000 - 1500 = 2500 ms of extra wait.
        // One that took 5000 ms gives -1000, which is replaced by 1 ms so the task still runs at
        // once. Exactly 4000 ms gives 0, which is kept.
        Long delayLong = Delay_Timer - (this.endtime - this.starttime);

        if (delayLong < 0) {
            delayLong = Long.valueOf(1);
        }

        // 延迟设定时间，跳转activity
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 跳转到activity
                GlobalData.getSharedData(
                        splashactivity.this.getApplicationContext(), "initi")
                        .toString();
                Intent myIntent = null;
                // A user id other than "0" in Const.curUserInfo opens the main screen directly and
                // refreshes the profile through getuserinfo.
                if (!Const.curUserInfo.UserId.equals("0")) {
                    GlobalData.getSharedData(
                            splashactivity.this.getApplicationContext(),
                            "gaoxinzhihuiappkey").toString();
                    myIntent = new Intent(splashactivity.this,
                            Fragment_Mainactivity.class);
                    splashactivity.this.startActivity(myIntent);
                    getuserinfo();
                } else {
                    GlobalData.getSharedData(
                            splashactivity.this.getApplicationContext(),
                            "gaoxinzhihuiappkey").toString();

                    // With the matching app key the activity stays open here; loginHandler
                    // finishes it after the asynchronous login returns.
                    if ("YOUR_APP_KEY".equals(appkey)) {
                        submitLoginInfo();
                        return;
                    }
                    else {
                        // 登陆界面
                        myIntent = new Intent(splashactivity.this, LoginActivity.class);
                        splashactivity.this.startActivity(myIntent);
                    }
                }
                // Reached for both the main-screen and login-screen routes.
                splashactivity.this.finish();
            }
        }, delayLong.longValue());
    }

    /**
     * Sends the account and app key from the launching intent; the result reaches loginHandler,
     * which treats arg1 0 as success and 1 as failure.
     */
    protected void submitLoginInfo() {
        gaoxinzhihui_userLogin userLogin = new gaoxinzhihui_userLogin();
        userLogin.account = this.account;
        userLogin.appkey = this.appkey;
        userLogin.dataHandler = loginHandler;
        userLogin.RunDataAsync();
    }

    private Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // Any arg1 other than 0 or 1 is ignored, which leaves the splash open.
            switch (msg.arg1) {
                case 1:
                    Tools.ShowToast("登录失败，请重试!");
                    splashactivity.this.startActivity(new Intent(splashactivity.this, LoginActivity.class));
                    splashactivity.this.finish();
                    break;

                case 0:
                    Tools.ShowToast("登录成功，感谢您的使用");
                    try {
                        // The bundle must hold a fm_single_userinfo_Data under "basedata" and a
                        // fm_single_userinfo_old under "userinfo". A missing or wrongly typed
                        // entry throws and falls to the catch, which treats it as a failed login.
                        Bundle bundle = (Bundle) msg.obj;

                        fm_single_userinfo_Data basedata = (fm_single_userinfo_Data) bundle
                                .get("basedata");
                        fm_single_userinfo_old userinfo = (fm_single_userinfo_old) bundle
                                .get("userinfo");

                        Const.curUserInfo = basedata;
                        // 获取到用户信息了，
                        Const.curUserInfo = basedata;
                        Const.curUserold = userinfo;


                        Tools.SendBroadCast(splashactivity.this
                                        .getApplicationContext(),
                                "BROADCAST_LOGIN_SUCCESS");

                        GlobalData.SetSharedData("userinfo", basedata
                                .toJsonObject().toString());
                        GlobalData.SetSharedData("userinfo_scjg", userinfo
                                .toJsonObject().toString());  //缓存用户信息

                        Const.pianqu_id = userinfo.pianqu_id;  //片区id
                        // curUserInfo must be assigned above before its UserId is read here.
                        Const.strUserID = Const.curUserInfo.UserId;
                        Const.department_id = basedata.department_id;  //科室id
                        Const.relate_departmentids = userinfo.relate_departmentids; //业务科室id

                        GlobalData.SetSharedData(splashactivity.this, "department_id", basedata.department_id);
                        GlobalData.SetSharedData(splashactivity.this, "relate_departmentids", userinfo.relate_departmentids);
                        GlobalData.SetSharedData(splashactivity.this, "pianqu_id", userinfo.pianqu_id);
                        GlobalData.SetSharedData(splashactivity.this, "strStyle", userinfo.style);
                        GlobalData.SetSharedData("userid", Const.curUserInfo.UserId);


                        Const.strUserID = Const.curUserInfo.UserId;

                        // Each tag is added only if absent, so the shared channel list gains no
                        // duplicates when login runs again. Example: department "12" and user
                        // "345" yield shuiguanyuan, dep_12 and 345. Department "0" with extra
                        // department "7" yields dep_0 and dep_7.
                        if(!BD_Listend_channels.contains("shuiguanyuan"))
                            BD_Listend_channels.add("shuiguanyuan");
                        if (Const.department_id != null && !BD_Listend_channels.contains("dep_"+Const.department_id))
                            BD_Listend_channels.add("dep_"+Const.department_id);
                        if ("0".equals(Const.department_id)
                                && !Const.curUserInfo.extdepartment_id.equals("0")
                                && !BD_Listend_channels.contains("dep_"+Const.curUserInfo.extdepartment_id))
                            BD_Listend_channels.add("dep_"+Const.curUserInfo.extdepartment_id);
                        // Starts a background request; no handler from this activity is attached
                        // to it.
                        keShiLeiXing();
                        if (!BD_Listend_channels.contains(Const.curUserInfo.UserId))
                            BD_Listend_channels.add(Const.curUserInfo.UserId);
                        // Tags are pushed only after every id is in the list, including the user
                        // id added just above.
                        Tools.setBaiduTags(JngsApplication.getInstance(), BD_Listend_channels);
                        Intent intent = new Intent(
                                splashactivity.this.getApplicationContext(),
                                Fragment_Mainactivity.class);
                        splashactivity.this.startActivity(intent);
                        splashactivity.this.finish();
                    } catch (Exception ex) {
                        Log.e("splashactivity", "login", ex);
                        Tools.ShowToast("登录失败，请重试!");
                        splashactivity.this.startActivity(new Intent(splashactivity.this, LoginActivity.class));
                        splashactivity.this.finish();
                    }
                    break;

            }
        }
    };

    /**
     * Requests page "1" for the current user; no dataHandler is assigned here.
     */
    public void keShiLeiXing() {
        getkeShiLeiXing getselldata = new getkeShiLeiXing();

        getselldata.strUserId = Const.curUserInfo.UserId;
        getselldata.currentPage = "1";
        getselldata.RunDataAsync();
    }

    // 检查版本
    private void startVersionCheck() {

        // Resetting the clock here makes the four-second minimum count from the version check, not
        // from onCreate.
        this.starttime = System.currentTimeMillis();

        new Thread(new Runnable() {

            @Override
            public void run() {
                GetVersion versionchecker = new GetVersion();
                versionchecker.areaid = "1";

                // RunData is called synchronously on this worker thread; the outcome reaches the
                // main thread through versionHandler.
                Boolean bRet = versionchecker.RunData();
                Message msg = versionHandler.obtainMessage();
                // what 0 means the check succeeded and 1 that it failed; arg1 1 additionally marks
                // a newer version.
                msg.what = bRet ? 0 : 1;
                msg.arg1 = 0;
                // An empty version, or one equal to "5.03", counts as up to date. Otherwise both
                // are compared as numbers: "5.1" parses to 5.1, which is above 5.03, so arg1
                // becomes 1 and updateurl is kept. A non-numeric version throws, is logged and
                // leaves arg1 at 0.
                if (bRet == false || versionchecker.clientversion.equals("")
                        || "5.03".equals(versionchecker.clientversion)) {
                } else {
                    try {
                        Double v1 = Double.valueOf("5.03");
                        Double v2 = Double
                                .valueOf(versionchecker.clientversion);
                        if (v2 > v1) {
                            msg.arg1 = 1;
                            splashactivity.this.updateurl = versionchecker.updateurl;
                        }// 有新版本，记录下载地址
                    } catch (Exception ex) {
                        Log.e("wenjianchakanactivity", ex.getMessage());
                    }
                }
                msg.sendToTarget();
            }

        }).start();

    }

    private Handler versionHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // Marks the end of the version check; the upgrade dialog stamps endtime again if the
            // user declines.
            endtime = System.currentTimeMillis();
            switch (msg.what) {
                case 0:
                    switch (msg.arg1) {
                        case 1:
                            // selfDelay is deferred until the user answers the dialog.
                            Mydialog_shengji("是否下载最新版本？", "确定", "取消");
                            break;
                        default:
                            selfDelay();
                            break;
                    }
                    break;
                default:
                    selfDelay();
                    break;
            }
        }
    };

    // 弹出提示用户更新的对话框
    private void DownNewVersion() {
        // Confirming opens the download address and closes the splash; cancelling records endtime
        // and resumes the normal timed routing.
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("是否下载最新版本软件？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // 确定下载新版本后触发方法
                        UpdateFile2();
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                endtime = System.currentTimeMillis();
                selfDelay();
            }
        }).show();
    }

    // 更新（2）：调起网站下载程序安装
    private void UpdateFile2() {
        String url = this.updateurl;

        // Hands updateurl to the app that handles ACTION_VIEW for that URI.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);

    }

    private void Mydialog_shengji(String title, String queding, String quxiao) {
        // The left button opens the upgrade screen with updateurl and closes the splash; the right
        // and close buttons resume routing. Because endtime is stamped on dismissal, time spent
        // reading the dialog counts. After 10 seconds the computed delay is negative and becomes 1
        // ms.
        new MyDialog(this, R.style.MyDialog, title, queding, quxiao,
                new MyDialog.DialogClickListener() {
                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(splashactivity.this,
                                Zidongshengji_Activity.class);
                        intent.putExtra("downURL", splashactivity.this.updateurl);
                        // Request code 1 is the one onActivityResult handles by finishing.
                        startActivityForResult(intent, 1);
                        splashactivity.this.finish();
                    }

                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        dialog.dismiss();
                        endtime = System.currentTimeMillis();
                        selfDelay();
                    }

                    @Override
                    public void onguanbiBtnClick(Dialog dialog) {
                        dialog.dismiss();
                        endtime = System.currentTimeMillis();
                        selfDelay();
                    }

                }).show();
    }

    private void Mydialog_wuwang(String title, String queding, String quxiao) {
        // Every button only dismisses the dialog and finishes; no retry is offered.
        new MyDialog(this, R.style.MyDialog, title, queding, quxiao,
                new MyDialog.DialogClickListener() {
                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onguanbiBtnClick(Dialog dialog) {
                        dialog.dismiss();
                        finish();
                    }

                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from the upgrade screen; any other code is ignored.
        switch (requestCode) {
            case 1:
                finish();
                break;
        }
    }

    protected void getuserinfo() {
        getuserinfo userLogin = new getuserinfo();

        // Relies on Const.curUserold having been set, because its account is read directly.
        userLogin.account = Const.curUserold.account;
        userLogin.dataHandler = this.getuserinfoHandler;
        userLogin.RunDataAsync();
    }

    private Handler getuserinfoHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // Failure (arg1 1) and any other code change nothing, so the existing globals stay as
            // they were.
            switch (msg.arg1) {
                case 1:
                    break;

                case 0:

                    try {
                        Bundle bundle = (Bundle) msg.obj;
                        fm_single_userinfo_Data basedata = (fm_single_userinfo_Data) bundle
                                .get("basedata");

                        fm_single_userinfo_old userinfo = (fm_single_userinfo_old) bundle
                                .get("userinfo");

                        // Only the district id and style are refreshed from the new profile. The
                        // style is copied to both Const classes and skipped when null, so an
                        // existing style is not overwritten with null.
                        Const.curUserold.pianqu_id = userinfo.pianqu_id;
                        Const.pianqu_id = userinfo.pianqu_id;
                        if (userinfo.style != null) {
                            Const.strStyle = userinfo.style;
                            com.renvora.data2.Const.strStyle = userinfo.style;
                        }
                    } catch (Exception ex) {
                    }
            }

        }
    };
}
