/*
 * An Android started service that runs server requests on background threads and turns each result
 * into a broadcast for the rest of the app. onStartCommand reads the intent action and starts one
 * worker for the four actions it handles: leave records, task classes, system config and contacts
 * refresh. Each worker posts a Message to serviceHandler, which runs on the main thread. In that
 * Message, what picks the branch, arg1 is 0 for success and 1 for failure, and obj holds the
 * parsed result. The handler then packs a Bundle and sends the matching BROADCAST_* action. The
 * system-config request instead goes through getSignTypeInfos, whose result signinfosHandler
 * copies into the shared static lists in Const.
 */
package com.renvora.jngs.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.kaoqinguanli.getSignTypeInfos;
import com.renvora.jngs.kaoqinguanli.singleSignTypeInfo;
import com.renvora.plat.data.singleSignInfo;
import com.renvora.jngs.tongxunlu.TongxunluinfoDao;
import com.renvora.jngs.tongxunlu.gettongxunluData;
import com.renvora.jngs.tongxunlu.singlelianxirenData;
import com.renvora.tongxunlu.sortlistview.TestPinYin4j;
import com.renvora.plat.util.Tools;
import com.renvora.xml.sgyGetAskLeaves;
import com.renvora.xml.sgyGetTaskClass;
import com.renvora.xml.sgyNoticeDataJson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class NetWorkDataService extends Service {
    private static final String LogTag = "NetWorkDataService";
    /**
     * Intent action strings that callers put on the start intent. onStartCommand compares
     * intent.getAction() against them with equals, so the string values must match exactly.
     */
    public static final String ACTION_GET_MESSAGES_FROM_NETWORK = "ACTION_GET_MESSAGES_FROM_NETWORK";
    public static final String ACTION_GET_NOTICE_LIST_FROM_NETWORK = "ACTION_GET_NOTICE_LIST_FROM_NETWORK";
    public static final String ACTION_GET_TCAP_APPLICATION_LIST = "ACTION_GET_TCAP_APPLICATION_LIST";//获取稽查执法申请列表
    public static final String ACTION_GET_COMPANY_INFO = "ACTION_GET_COMPANY_INFO";//获取企业信息
    public static final String ACTION_GET_TCAP_APPLICATION_DETAIL = "ACTION_GET_TCAP_APPLICATION_DETAIL";//获取某个具体的稽查执法申请的信息
    public static final String ACTION_POST_APPLICATION_STATUS = "ACTION_POST_APPLICATION_STATUS";//提交处理了的审核意见
    public static final String ACTION_GET_TCAP_REQUIRE_ITEMS = "ACTION_GET_TCAP_REQUIRE_ITEMS";         //获取现场出示的项  	:)
    public static final String ACTION_GET_TCAP_SELECTED_REQUIRE_ITEMS = "ACTION_GET_TCAP_SELECTED_REQUIRE_ITEMS";//获取现场出示中已经选择的项，也包括了：是否震动 是否声音提示	:)
    public static final String ACTION_POST_SCENE_DATA = "ACTION_POST_SCENE_DATA";                       //向服务器提交数据
    public static final String ACTION_GET_SCENE_DATA = "ACTION_GET_SCENE_DATA";                         //从服务器获取数据
    public static final String ACTION_GET_COM_PICS = "ACTION_GET_COM_PICS";                             //获取 相册数据、通信录数据	:)
    public static final String ACTION_POST_COM_PIC = "ACTION_POST_COM_PIC";                             //向相册 通信录上传数据
    public static final String ACTION_FRESH_CONTACTS = "ACTION_FRESH_CONTACTS";                         //同步通信录
    public static final String ACTION_FRESH_ROLLINGPICS = "ACTION_FRESH_ROLLINGPICS";                   //同步滚动图片
    public static final String ACTION_POST_OMIT_COMPANY = "ACTION_POST_OMIT_COMPANY";                   //提交漏报企业
    public static final String ACTION_GET_LOCAL_NOTIFY = "ACTION_GET_LOCAL_NOTIFY";					//获取局内通知数据
    public static final String ACTION_GET_LOCAL_NOTIFY2 = "ACTION_GET_LOCAL_NOTIFY2";					//获取局内通知数据
    public static final String ACTION_GET_SYS_CONFIG = "ACTION_GET_SYS_CONFIG";						//获取设置信息
    public static final String ACTION_GET_ASK_LEAVES = "ACTION_GET_ASK_LEAVES";						//获取请假信息
    public static final String ACTION_GET_TASKCLASS_LEAVES = "ACTION_GET_TASKCLASS_LEAVES";						//获取任务分类信息
    public static final String ACTION_POST_ASK_LEAVE = "ACTION_POST_ASK_LEAVE";									//发送请假申请
    public static final String ACTION_POST_ASK_LEAVE_OFF = "ACTION_POST_ASK_LEAVE_OFF";									//销假
    public static final String ACTION_GET_RUN_ALARM = "ACTION_GET_RUN_ALARM";									//判断是否可以显示温馨提示：
    public static final String ACTION_POST_SIGNINFO = "ACTION_POST_SIGNINFO";									//提交签到签退数据
    public static final String ACTION_GET_JICHA_LIST = "ACTION_GET_JICHA_LIST";									//_获取稽查第一阶段列表
    /**
     * Message codes carried in msg.what between the worker threads and serviceHandler. The switch
     * in serviceHandler picks a branch by these values, so each must stay distinct.
     */
    public static final int WHAT_GET_MESSAGES = 0x00;
    public static final int WHAT_GET_NOTICE_LIST = 0x01;
    public static final int WHAT_GET_TCAP_APPLICATION_LIST = 0x02;						//==稽查执法申请列表
    public static final int WHAT_GET_COMPANY_INFO = 0x03;						//==获取企业信息
    public static final int WHAT_GET_TCAP_APPLICATION_DETIAL = 0x04;						//==获取某个具体的稽查执法申请的信息
    public static final int WHAT_POST_APPLICATION_STATUS = 0x05;						//提交查看完毕之后的审核意见
    public static final int WHAT_GET_TCAP_REQUIRE_ITEMS = 0x06;						//获取现场出示项 	:)
    public static final int WHAT_GET_TCAP_SELECTED_REQUIRE_ITEMS = 0x07;						//获取现场出示中已经选择的项，也包括了：是否震动 是否声音提示
    public static final int WHAT_POST_SCENE_DATA = 0x08;						//将当前所选数据提交至服务器
    public static final int WHAT_GET_SCENE_DATA = 0x09;						//获取场所数据		:)
    public static final int WHAT_GET_COM_PICS = 0x0a;						//获取 相册数据、通信录数据	:)
    public static final int WHAT_POST_COM_PIC = 0x0b;						//向相册 通信录上传数据
    public static final int WHAT_FRESH_CONTACTS = 0x0c;                     //同步本地通信信息
    public static final int WHAT_FRESH_ROLLINGPICS = 0x0d;                  //同步滚动图片
    public static final int WHAT_POST_OMIT_COMPANY = 0x0e;                  //提交漏报企业
    public static final int WHAT_GET_LOCAL_NOTIFY = 0x0f;					//获取局内通知数据
    public static final int WHAT_GET_SYS_CONFIG = 0x10;					//获取设置信息
    public static final int WHAT_GET_ASK_LEAVES = 0x11;					//获取请假信息
    public static final int WHAT_POST_ASK_LEAVE = 0x12;					//发送请假申请
    public static final int WHAT_POST_ASK_LEAVE_OFF = 0x13;					//销假
    public static final int WHAT_GET_RUN_ALARM = 0x14;					//是否可以显示温馨提示
    public static final int WHAT_POST_SIGNINFO = 0x15;					//提交签到签退
    public static final int WHAT_GET_JICHA_LIST = 0x16;					//获取稽查第一阶段列表
    public static final int WHAT_GET_TASKCLASS_LEAVES = 0x18;				//获取任务分类信息
    //===========extra data===========================
    public static final String EXTDTA_NOTICE_LIST = "EXTDTA_NOTICE_LIST";
    /**
     * Keys for the Bundle extras on the broadcasts and start intents. Receivers must use these
     * constants, because the key string is what counts, not the field name.
     */
    public static final String EXTDTA_PAGE_INFO = "EXTDTA_PAGE_INFO";
    public static final String EXTDTA_TCAP_LIST = "EXTDTA_TCAP_LIST";
    public static final String EXTDTA_SERIALIZABLE = "EXTDTA_SERIALIZABLE";
    public static final String EXTDTA_TCAP_APPLICATION_DETAIL = "EXTDTA_TCAP_APPLICATION_DETAIL";
    public static final String EXTDTA_TCAP_APPLICATION_USERID = "EXTDTA_TCAP_APPLICATION_USERID";
    public static final String EXTDTA_TCAP_APPLICATION_ID = "EXTDTA_TCAP_APPLICATION_ID";
    public static final String EXTDTA_TCAP_ID = "EXTDTA_TCAP_ID";
    public static final String EXTDTA_APPLICATION_ORDERDATE = "EXTDTA_APPLICATION_ORDERDATE";
    public static final String EXTDTA_APPLICATION_RETREMARK = "EXTDTA_APPLICATION_RETREMARK";
    public static final String EXTDTA_APPLICATION_EXTRETREMARK = "EXTDTA_APPLICATION_EXTRETREMARK";
    /**
     * The stored key string is "EXTDTA_TCAP_STATUS", not the constant's name, so a receiver that
     * types the name literally will not find the value. serviceHandler fills it with msg.arg1 on
     * every message.
     */
    public static final String EXTDTA_APPLICATION_STATUS = "EXTDTA_TCAP_STATUS";
    public static final String EXTDTA_TCAP_REQUIRED_SELECTED = "EXTDTA_TCAP_REQUIRED_SELECTED";
    public static final String EXTDTA_POST_SCENE_DATA = "EXTDTA_POST_SCENE_DATA";
    /**
     * Holds msg.arg1 on every broadcast: 0 means success and any other value means failure.
     * Receivers can check it before reading any payload.
     */
    public static final String EXTDTA_GLOBAL_RETURN_STATUS = "EXTDTA_GLOBAL_RETURN_STATUS";
    /**
     * The value type under this key depends on the branch. It is a String for application status
     * and scene data, a Serializable for require items and pictures, and an int for posted scene
     * data. Receivers must read it with the getter that matches the branch.
     */
    public static final String EXTDTA_GLOBAL_RETURN_INFO = "EXTDTA_GLOBAL_RETURN_INFO";
    public static final String EXTDTA_COMPANY_INFO = "EXTDTA_COMPANY_INFO";
    public static final String EXTDTA_FILE_PATH = "EXTDTA_FILE_PATH";

    //===========broadcast================================
    public static final String BROADCAST_GET_NOTICE_LIST_OK = "BROADCAST_GET_NOTICE_LIST_OK";
    /**
     * Broadcast action strings that serviceHandler passes to Tools.SendBroadCast. Receivers
     * register for these to learn that a request has finished.
     */
    public static final String BROADCAST_GET_MESSAGES_OK = "BROADCAST_GET_MESSAGES_OK";
    public static final String BROADCAST_GET_TCAP_APPLICATION_LIST_OK = "BROADCAST_GET_TCAP_APPLICATION_LIST_OK";
    public static final String BROADCAST_GET_TCAP_APPLICATION_DETIAL_OK = "BROADCAST_GET_TCAP_APPLICATION_DETIAL_OK";
    public static final String BROADCAST_POST_APPLICATION_STATUS = "BROADCAST_POST_APPLICATION_STATUS";
    public static final String BROADCAST_GET_TCAP_REQUIRE_ITEMS = "BROADCAST_GET_TCAP_REQUIRE_ITEMS";
    public static final String BROADCAST_GET_TCAP_SELECTED_REQUIRE_ITEMS = "BROADCAST_GET_TCAP_SELECTED_REQUIRE_ITEMS";
    public static final String BROADCAST_POST_SCENE_DATA = "BROADCAST_POST_SCENE_DATA";
    public static final String BROADCAST_GET_SCENE_DATA = "BROADCAST_GET_SCENE_DATA";
    public static final String BROADCAST_GET_COM_PICS = "BROADCAST_GET_COM_PICS";
    public static final String BROADCAST_POST_COM_PIC = "BROADCAST_POST_COM_PIC";
    public static final String BROADCAST_FRESH_CONTACTS = "BROADCAST_FRESH_CONTACTS";
    public static final String BROADCAST_FRESH_ROLLINGPICS = "BROADCAST_FRESH_ROLLINGPICS";
    public static final String BROADCAST_POST_OMIT_COMPANY = "BROADCAST_POST_OMIT_COMPANY";
    public static final String BROADCAST_GET_LOCAL_NOTIFY = "BROADCAST_GET_LOCAL_NOTIFY";
    public static final String BROADCAST_GET_COMPANY_INFO_OK = "BROADCAST_GET_COMPANY_INFO_OK";
    public static final String BROADCAST_GET_ASK_LEAVES = "BROADCAST_GET_ASK_LEAVES";
    public static final String BROADCAST_POST_ASK_LEAVE = "BROADCAST_POST_ASK_LEAVE";
    public static final String BROADCAST_POST_ASK_LEAVE_OFF = "BROADCAST_POST_ASK_LEAVE_OFF";
    public static final String BROADCAST_POST_RUAN_ALARM = "BROADCAST_POST_RUAN_ALARM";  //可以弹出温馨提示了
    public static final String BROADCAST_POST_SIGNINFO = "BROADCAST_POST_SIGNINFO";
    public static final String BROADCAST_GET_JICHA_LIST = "BROADCAST_GET_JICHA_LIST";
    public static final String BROADCAST_GET_TASKCLASS_LEAVES = "BROADCAST_GET_TASKCLASS_LEAVES";
    //===========================================================
    private String capp_workstep = "";

    /**
     * Created in onCreate and bound to the main thread's looper. Every worker thread posts its
     * result here, so Toasts and broadcasts run on the main thread. It is a public field, so any
     * code holding the service can also post to it.
     */
    public Handler serviceHandler;
    /**
     * The default Handler constructor binds to the looper of the thread that builds the service,
     * which is the main thread. So the list updates below happen on the main thread, not on the
     * thread that fetched the data.
     */
    private Handler signinfosHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            // Here any arg1 other than 1 counts as success, while serviceHandler only treats 0 as
            // success.
            if(msg.arg1!=1)
            {
                Bundle bundle = msg.getData();
                if(bundle!=null)
                {
                    // The result Bundle is expected to hold two lists, under the keys "signinfo"
                    // and "signtype". The casts are unchecked and are trusted to match what
                    // getSignTypeInfos puts there.
                    ArrayList<singleSignInfo> tmpsigninfos = (ArrayList<singleSignInfo>)bundle.get("signinfo");
                    ArrayList<singleSignTypeInfo> tmpsigntypeinfos = (ArrayList<singleSignTypeInfo>)bundle.get("signtype");
                    // Each shared list is cleared and then refilled in place, so it ends with
                    // exactly the new rows and no duplicates. Code that already holds a reference
                    // to Const.signedinfos or Const.signtypeinfos sees the new contents without
                    // being handed a new list.
                    Const.signedinfos.clear();
                    Const.signedinfos.addAll(tmpsigninfos);
                    Const.signtypeinfos.clear();
                    Const.signtypeinfos.addAll(tmpsigntypeinfos);
                }
            }
        }
    };


    public void onCreate() {
        super.onCreate();
        // Android calls onCreate before onStartCommand, so this handler exists before any worker
        // thread calls obtainMessage on it.
        serviceHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A new Bundle is built for each message. The status is stored under both keys
                // before the switch, so even a failure broadcast tells the receiver that it
                // failed.
                Bundle extBundle = new Bundle();
                extBundle.putInt(EXTDTA_APPLICATION_STATUS, msg.arg1);
                extBundle.putInt(EXTDTA_GLOBAL_RETURN_STATUS, msg.arg1);
                switch (msg.what) {
                    case WHAT_GET_MESSAGES:
                        // Unlike most branches, this one broadcasts only on success, and with an
                        // empty HashMap rather than the Bundle. On failure it shows a Toast and
                        // sends nothing.
                        if (msg.arg1 == 0) {
                            Log.d(LogTag, "获取即时信息操作正确");
                            HashMap<String, String> extdatas = new HashMap<String, String>();
                            Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_GET_MESSAGES_OK, extdatas);
                            ShowToast("历史信息获取完成！");
                        } else {
                            Log.d(LogTag, "获取即时信息操作错误");
                            ShowToast("历史信息获取失败！");
                        }
                        break;
                    case WHAT_GET_NOTICE_LIST:
                        if (msg.arg1 == 0) {
                            Log.d(LogTag, "获取通知信息操作正确");
                            // obj is only set on success, so it is cast only inside the arg1 == 0
                            // check. The page string is sent back so the receiver can tell which
                            // page these rows belong to.
                            sgyNoticeDataJson sndj = (sgyNoticeDataJson) msg.obj;
                            extBundle.putSerializable(EXTDTA_NOTICE_LIST, sndj.retRows);
                            extBundle.putString(EXTDTA_PAGE_INFO, sndj.currentPage);
                        }
                        // This is sent on failure too. In that case the Bundle holds only the two
                        // status ints and no list.
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_GET_NOTICE_LIST_OK, extBundle);
                        break;
                    case WHAT_GET_TCAP_APPLICATION_LIST:
                        if (msg.arg1 == 0) {
                            Log.d(LogTag, "获取税管员工作信息列表操作正确");
                            extBundle.putSerializable(EXTDTA_TCAP_LIST, (Serializable) msg.obj);
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_GET_TCAP_APPLICATION_LIST_OK, extBundle);
                        break;
                    case WHAT_GET_COMPANY_INFO:
                        if (msg.arg1 == 0) {
                            Log.d(LogTag, "获取企业信息操作正确");
                            extBundle.putSerializable(EXTDTA_COMPANY_INFO, (Serializable) msg.obj);
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_GET_COMPANY_INFO_OK, extBundle);
                        break;
                    case WHAT_GET_TCAP_APPLICATION_DETIAL:
                        if (msg.arg1 == 0) {
                            Log.d(LogTag, "获取审核申请详细信息操作正确");
                            // The application detail travels as a String built from
                            // obj.toString(), not as a Serializable.
                            extBundle.putString(EXTDTA_TCAP_APPLICATION_DETAIL, msg.obj.toString());
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_GET_TCAP_APPLICATION_DETIAL_OK, extBundle);
                        break;
                    case WHAT_POST_APPLICATION_STATUS:
                        // obj.toString() runs before the status check, so this branch needs a
                        // non-null obj on both success and failure.
                        extBundle.putString(EXTDTA_GLOBAL_RETURN_INFO, msg.obj.toString());
                        if (msg.arg1 == 0) {
                            Log.d(LogTag, "提交申请审核意见成功");
                        } else {
                            Log.d(LogTag, "提交申请审核意见失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_POST_APPLICATION_STATUS, extBundle);
                        break;
                    case WHAT_GET_TCAP_REQUIRE_ITEMS:
                        if (msg.arg1 == 0) {
                            extBundle.putSerializable(EXTDTA_GLOBAL_RETURN_INFO, (Serializable) msg.obj);
                            Log.d(LogTag, "获取现场出示数据项成功");
                        } else {
                            Log.d(LogTag, "获取现场出示数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_GET_TCAP_REQUIRE_ITEMS, extBundle);
                        break;
                    case WHAT_GET_TCAP_SELECTED_REQUIRE_ITEMS:
                        if (msg.arg1 == 0) {
                            extBundle.putSerializable(EXTDTA_GLOBAL_RETURN_INFO, (Serializable) msg.obj);
                            Log.d(LogTag, "获取已选择的现场出示数据项成功");
                        } else {
                            Log.d(LogTag, "获取已选择的现场出示数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_GET_TCAP_SELECTED_REQUIRE_ITEMS, extBundle);
                        break;
                    case WHAT_POST_SCENE_DATA:
                        if (msg.arg1 == 0) {
                            // The result here comes from arg2, not obj, and is stored as an int
                            // under the shared info key.
                            extBundle.putInt(EXTDTA_GLOBAL_RETURN_INFO, msg.arg2);
                            Log.d(LogTag, "提交当前数据项成功");
                        } else {
                            Log.d(LogTag, "提交当前数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_POST_SCENE_DATA, extBundle);
                        break;
                    case WHAT_GET_SCENE_DATA:
                        if (msg.arg1 == 0) {
                            // obj is cast straight to String, so the sender must supply a String
                            // for this code.
                            extBundle.putString(EXTDTA_GLOBAL_RETURN_INFO, (String) msg.obj);
                            Log.d(LogTag, "获取现场任务信息数据项成功");
                        } else {
                            Log.d(LogTag, "获取现场任务信息数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_GET_SCENE_DATA, extBundle);
                        break;
                    case WHAT_GET_COM_PICS:
                        if (msg.arg1 == 0) {
                            extBundle.putSerializable(EXTDTA_GLOBAL_RETURN_INFO, (Serializable) msg.obj);
                            Log.d(LogTag, "获取企业相册信息数据项成功");
                        } else {
                            Log.d(LogTag, "获取企业相册信息数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_GET_COM_PICS, extBundle);
                        break;
                    case WHAT_POST_COM_PIC:
                        if (msg.arg1 == 0) {
                            extBundle.putSerializable(EXTDTA_GLOBAL_RETURN_INFO, (Serializable) msg.obj);
                            Log.d(LogTag, "向企业相册提交数据项成功");
                        } else {
                            Log.d(LogTag, "向企业相册提交数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_POST_COM_PIC, extBundle);
                        break;
                    // Only the status is broadcast. On success, freshContacts has already
                    // rewritten the local contacts table before posting this message.
                    case WHAT_FRESH_CONTACTS:
                        if (msg.arg1 == 0) {
                            Log.d(LogTag, "向企业相册提交数据项成功");
                        } else {
                            Log.d(LogTag, "向企业相册提交数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_FRESH_CONTACTS, extBundle);
                        break;
                    case WHAT_FRESH_ROLLINGPICS:
                        if (msg.arg1 == 0) {
                            Log.d(LogTag, "获取滚动图片数据项成功");
                        } else {
                            Log.d(LogTag, "获取滚动图片数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_FRESH_ROLLINGPICS, extBundle);
                        break;
                    case WHAT_POST_OMIT_COMPANY:
                        if (msg.arg1 == 0) {
                            Log.d(LogTag, "提交漏报企业数据项成功");
                        } else {
                            Log.d(LogTag, "提交漏报企业数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_POST_OMIT_COMPANY, extBundle);
                        break;
                    case WHAT_GET_LOCAL_NOTIFY:
                        if (msg.arg1 == 0) {
                            extBundle.putSerializable(EXTDTA_SERIALIZABLE, (Serializable) msg.obj);
                            Log.d(LogTag, "获取局内通知数据项成功");
                        } else {
                            Log.d(LogTag, "获取局内通知数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_GET_LOCAL_NOTIFY, extBundle);
                        break;
                    // This branch logs and sends no broadcast. The ACTION_GET_SYS_CONFIG start
                    // request is served through get_signinfos and signinfosHandler instead.
                    case WHAT_GET_SYS_CONFIG:
                        if (msg.arg1 == 0) {
                            Object obj = msg.obj;
                            Log.d(LogTag, "获取系统设置数据项成功");
                        }
                        break;
                    case WHAT_GET_ASK_LEAVES:
                        if (msg.arg1 == 0) {
                            // Leave rows go under EXTDTA_SERIALIZABLE, with the page echoed back
                            // under EXTDTA_PAGE_INFO, the same shape as the notice list.
                            sgyGetAskLeaves sgal = (sgyGetAskLeaves) msg.obj;
                            extBundle.putSerializable(EXTDTA_SERIALIZABLE, sgal.retRows);
                            extBundle.putString(EXTDTA_PAGE_INFO, sgal.currentPage);
                            Log.d(LogTag, "获取请假信息数据项成功");
                        } else {
                            Log.d(LogTag, "获取请假信息数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_GET_ASK_LEAVES, extBundle);
                        break;
                    case WHAT_GET_TASKCLASS_LEAVES:
                        if (msg.arg1 == 0) {
                            // Same shape as the leave branch, but the rows come from
                            // sgyGetTaskClass.
                            sgyGetTaskClass sgtc = (sgyGetTaskClass) msg.obj;
                            extBundle.putSerializable(EXTDTA_SERIALIZABLE, sgtc.retRows);
                            extBundle.putString(EXTDTA_PAGE_INFO, sgtc.currentPage);
                            Log.d(LogTag, "获取任务分类信息数据项成功");
                        } else {
                            Log.d(LogTag, "获取任务分类信息数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_GET_TASKCLASS_LEAVES, extBundle);
                        break;
                    case WHAT_POST_ASK_LEAVE:
                        if (msg.arg1 == 0) {
                            Log.d(LogTag, "提交请假信息数据项成功");
                        } else {
                            Log.d(LogTag, "提交请假信息数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_POST_ASK_LEAVE, extBundle);
                        break;
                    case WHAT_POST_ASK_LEAVE_OFF:
                        if (msg.arg1 == 0) {
                            Log.d(LogTag, "提交销假数据项成功");
                        } else {
                            Log.d(LogTag, "提交销假数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_POST_ASK_LEAVE_OFF, extBundle);
                        break;
                    case WHAT_GET_RUN_ALARM:
                        extBundle.putInt(EXTDTA_GLOBAL_RETURN_INFO, msg.arg2);
                        extBundle.putString(EXTDTA_SERIALIZABLE, (String) msg.obj);
                        if (msg.arg1 == 0) {
                            Log.d(LogTag, "可以显示温馨提示");
                        } else {
                            Log.d(LogTag, "不显示温馨提示");
                        }
                        break;
                    case WHAT_POST_SIGNINFO:
                        if (msg.arg1 == 0) {
                            Log.d(LogTag, "提交签到、签退数据项成功");
                        } else {
                            Log.d(LogTag, "提交签到、签退数据项失败");
                        }
                        Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_POST_SIGNINFO, extBundle);
                        break;
                    // Unknown message codes are ignored, and no broadcast is sent for them.
                    default:
                        break;
                }

            }
        };

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound. Callers drive it only with
        // startService intents.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // The system may restart the service with a null intent, so both the intent and its
            // action are checked before any equals call.
            if (intent == null)
                return super.onStartCommand(intent, flags, startId);
            String strAction = intent.getAction();
            if (strAction == null)
                return super.onStartCommand(intent, flags, startId);

            // The checks are separate ifs rather than else-ifs, but an action equals at most one
            // constant, so at most one request starts. Each request only starts a thread and
            // returns at once; its result arrives later through serviceHandler.
            if (intent.getAction().equals(ACTION_GET_ASK_LEAVES)) {
                String strCurrentPage = intent.getStringExtra(EXTDTA_PAGE_INFO);
                // The type comes from an extra keyed by the raw string
                // "ACTION_GET_ASK_LEAVES_TYPE". Both it and the page may be null if the caller
                // left them out, and they are passed on unchanged.
                getAskLeaves(strCurrentPage, intent.getStringExtra("ACTION_GET_ASK_LEAVES_TYPE"));
            }
            if (intent.getAction().equals(ACTION_GET_TASKCLASS_LEAVES)) {
                String strCurrentPage = intent.getStringExtra(EXTDTA_PAGE_INFO);
                getTaskClassLeaves(strCurrentPage);
            }
            if (intent.getAction().equals(ACTION_GET_SYS_CONFIG)) {
                get_signinfos();
            }
            if (intent.getAction().equals(ACTION_FRESH_CONTACTS)) {
                freshContacts();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return super.onStartCommand(intent, flags, startId);
    }

    //===========================请假==========================================
    private void getAskLeaves(final String pageString, final String type) {
        // Each request gets its own new thread with no limit on how many run. Two quick requests
        // can finish in either order, so receivers should use the echoed page info to match
        // replies.
        new Thread(new Runnable() {
            public void run() {
                sgyGetAskLeaves sgc = new sgyGetAskLeaves();
                sgc.currentPage = pageString;
                sgc.type = type;
                // RunData runs on this worker thread, so it does not block the main thread. Its
                // Boolean result decides the arg1 status code.
                Boolean bRet = sgc.RunData();
                try {
                    // obtainMessage reuses a pooled Message owned by serviceHandler, and
                    // sendToTarget queues it on the main thread. obj is set only on success, which
                    // matches the handler only casting obj when arg1 is 0.
                    Message msg = serviceHandler.obtainMessage();
                    msg.what = WHAT_GET_ASK_LEAVES;
                    msg.arg1 = bRet ? 0 : 1;
                    if (bRet)
                        msg.obj = sgc;
                    msg.sendToTarget();
                } catch (Exception e) {
                    Log.e(LogTag, e.getMessage());
                }
            }
        }).start();
    }


    private void getTaskClassLeaves(final String pageString) {
        new Thread(new Runnable() {
            public void run() {
                sgyGetTaskClass sgc = new sgyGetTaskClass();
                sgc.currentPage = pageString;
                // This fetch calls RunJsonData, where the leave fetch calls RunData. Like the
                // leave fetch, it is posted back with obj set only on success.
                Boolean bRet = sgc.RunJsonData();
                try {
                    Message msg = serviceHandler.obtainMessage();
                    msg.what = WHAT_GET_TASKCLASS_LEAVES;
                    msg.arg1 = bRet ? 0 : 1;
                    if (bRet)
                        msg.obj = sgc;
                    msg.sendToTarget();
                } catch (Exception e) {
                    Log.e(LogTag, e.getMessage());
                }
            }
        }).start();
    }

    //===========================通讯录==========================================
    /**
     * 从服务器取回本单位的联系人（query_users），替换本地 Tongxunlu_info 中本单位的联系人
     */
    private void freshContacts() {
        new Thread(new Runnable() {
            public void run() {
                gettongxunluData gtd = new gettongxunluData();
                Boolean bRet = gtd.RunData();
                // The local table is touched only when the fetch succeeds, so a failed fetch
                // leaves the old contacts in place.
                if (bRet) {
                    TongxunluinfoDao tDao = new TongxunluinfoDao();
                    // The current office's rows are removed before inserting, so running the
                    // refresh again does not create duplicates. This step needs Const.curUserInfo
                    // to be set.
                    tDao.ClearTongxunluContacts_office(Const.curUserInfo.OrganizationId);
                    for (singlelianxirenData sld : gtd.retRows) {
                        // 按拼音首字母排序
                        String pinyin = TestPinYin4j.getInstance().getPinYin(sld.name).toUpperCase();
                        // The index letter is the first character of the upper-cased pinyin. For
                        // example, a pinyin of "li" becomes "LI" and then "L", while an empty
                        // result, as for an empty name, becomes "#".
                        sld.name_pinyin = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
                        // Each contact is written one at a time, after its name_pinyin has been
                        // filled in.
                        tDao.InsertLocalNotifyItem(sld);
                    }
                }
                try {
                    // The status is posted whether or not the fetch succeeded, with no obj. The
                    // receiver learns the outcome only from arg1.
                    Message msg = serviceHandler.obtainMessage();
                    msg.what = WHAT_FRESH_CONTACTS;
                    msg.arg1 = bRet ? 0 : 1;
                    msg.sendToTarget();
                } catch (Exception e) {
                    Log.e(LogTag, e.getMessage());
                }
            }
        }).start();
    }

    //============================================================
    private void ShowToast(String strContent) {
        // The service itself is the Context here. This is only called from serviceHandler, so it
        // runs on the main thread.
        Toast.makeText(this, strContent, Toast.LENGTH_LONG).show();
    }

    private void get_signinfos()
    {
        // getSignTypeInfos does its work asynchronously and reports to signinfosHandler. No
        // broadcast is sent for this request; the result only lands in the lists in Const.
        getSignTypeInfos gsti = new getSignTypeInfos();
        gsti.dataHandler = signinfosHandler;
        gsti.RunDataAsync();
    }
}
