package com.renvora.plat.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.dataopt.sgyGetComponyWarning;
import com.renvora.jngs.dataopt.singleAskLeaveInfo;
import com.renvora.plat.data.Const;
import com.renvora.plat.dataopt.sgyGetComPics;
import com.renvora.plat.dataopt.sgyPostAskLeave;
import com.renvora.plat.util.HttpConnection;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 平台的网络数据服务：在本应用服务（请假列表、任务分类、签到类型、通讯录）之外，
 * 提交请假、销假，获取、上传企业相册照片，获取企业预警。结果由父类的 serviceHandler 广播
 */
public class NetWorkDataService extends com.renvora.jngs.service.NetWorkDataService {
    private static final String LogTag = "NetWorkDataService";
    public static final String ACTION_GET_WARNING_LEAVES = "ACTION_GET_WARNING_LEAVES";			//获取企业预警
    public static final String dzdACTION_GET_COM_PICS = "dzdACTION_GET_COM_PICS";					//获取电子档案照片
    public static final String BROADCAST_GET_WARNING_LEAVES = "BROADCAST_GET_WARNING_LEAVES";

    /**
     * 接收企业预警的结果：成功时带上预警列表和页码
     */
    private Handler warningHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle extBundle = new Bundle();
            extBundle.putInt(EXTDTA_GLOBAL_RETURN_STATUS, msg.arg1);
            if (msg.arg1 == 0) {
                sgyGetComponyWarning sgcw = (sgyGetComponyWarning) msg.obj;
                extBundle.putSerializable(EXTDTA_SERIALIZABLE, sgcw.retRows);
                extBundle.putString(EXTDTA_PAGE_INFO, sgcw.currentPage);
                Log.d(LogTag, "获取企业预警数据项成功");
            } else {
                Log.d(LogTag, "获取企业预警数据项失败");
            }
            Tools.SendBroadCast(NetWorkDataService.this, BROADCAST_GET_WARNING_LEAVES, extBundle);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            String strAction = intent == null ? null : intent.getAction();
            if (ACTION_POST_ASK_LEAVE.equals(strAction)) {
                postAskLeave("sgy_post_askleave", WHAT_POST_ASK_LEAVE, (singleAskLeaveInfo) intent.getSerializableExtra(EXTDTA_SERIALIZABLE));
            }
            if (ACTION_POST_ASK_LEAVE_OFF.equals(strAction)) {
                postAskLeave("sgy_post_askleave_off", WHAT_POST_ASK_LEAVE_OFF, (singleAskLeaveInfo) intent.getSerializableExtra(EXTDTA_SERIALIZABLE));
            }
            if (ACTION_GET_COM_PICS.equals(strAction)) {
                getComPics(intent.getStringExtra(EXTDTA_COMPANY_INFO), "");
            }
            if (dzdACTION_GET_COM_PICS.equals(strAction)) {
                getComPics(intent.getStringExtra("dzdEXTDTA_COMPANY_INFO"), intent.getStringExtra("dzdEXTDTA_CLASS_INFO"));
            }
            if (ACTION_POST_COM_PIC.equals(strAction)) {
                postComPic(intent.getStringExtra(EXTDTA_COMPANY_INFO), intent.getStringExtra(EXTDTA_FILE_PATH));
            }
            if (ACTION_GET_WARNING_LEAVES.equals(strAction)) {
                getWarnings(intent.getStringExtra(EXTDTA_PAGE_INFO), intent.getStringExtra("warningtype"),
                        intent.getStringExtra("tempname"), intent.getStringExtra("read_type"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 其余的请求（请假列表、任务分类、签到类型、通讯录）由本应用的服务处理
        return super.onStartCommand(intent, flags, startId);
    }

    //===========================请假、销假==========================================
    private void postAskLeave(final String optString, final int what, final singleAskLeaveInfo askLeaveInfo) {
        new Thread(new Runnable() {
            public void run() {
                sgyPostAskLeave spal = new sgyPostAskLeave(optString);
                spal.askLeaveInfo = askLeaveInfo;
                Boolean bRet = spal.RunData();
                try {
                    Message msg = serviceHandler.obtainMessage();
                    msg.what = what;
                    msg.arg1 = bRet ? 0 : 1;
                    msg.sendToTarget();
                } catch (Exception e) {
                    Log.e(LogTag, "" + e.getMessage());
                }
            }
        }).start();
    }

    //===========================企业相册==========================================
    private void getComPics(final String comid, final String classid) {
        new Thread(new Runnable() {
            public void run() {
                sgyGetComPics sgcp = new sgyGetComPics();
                sgcp.comid = comid;
                sgcp.classid = classid;
                Boolean bRet = sgcp.RunData();
                try {
                    Message msg = serviceHandler.obtainMessage();
                    msg.what = WHAT_GET_COM_PICS;
                    msg.arg1 = bRet ? 0 : 1;
                    if (bRet)
                        msg.obj = sgcp.retRows;
                    msg.sendToTarget();
                } catch (Exception e) {
                    Log.e(LogTag, "" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 上传企业照片（企业ID和图片），返回的 id 大于 0 即成功
     */
    private void postComPic(final String comid, final String pathString) {
        new Thread(new Runnable() {
            public void run() {
                int iRet = -1;
                HashMap<String, String> paraMap = new HashMap<String, String>();
                paraMap.put("comid", comid);
                paraMap.put("userid", Const.strUserID);
                JSONObject jRet = HttpConnection.UploadAttach(com.renvora.data2.Const.ATTACH_COM_PIC_UPLOAD_URL, paraMap, new File(pathString));
                try {
                    iRet = jRet.getJSONObject("result").optInt("id");
                } catch (Exception e) {
                }
                Message msg = serviceHandler.obtainMessage();
                msg.what = WHAT_POST_COM_PIC;
                msg.arg1 = (iRet > 0 ? 0 : 1);
                msg.obj = iRet;
                msg.sendToTarget();
            }
        }).start();
    }

    //===========================企业预警==========================================
    private void getWarnings(final String pageString, final String warningtype, final String comname, final String read_type) {
        new Thread(new Runnable() {
            public void run() {
                sgyGetComponyWarning sgcw = new sgyGetComponyWarning();
                sgcw.currentPage = pageString;
                sgcw.xml_type = warningtype;
                sgcw.compidString = comname;
                sgcw.read_type = read_type;
                Boolean bRet = sgcw.RunData();
                Message msg = warningHandler.obtainMessage();
                msg.arg1 = bRet ? 0 : 1;
                if (bRet)
                    msg.obj = sgcw;
                msg.sendToTarget();
            }
        }).start();
    }
}
