/*
 * Receives socket messages through an explicit start intent and hands each one to a processor
 * chosen by SocketDataInfo.SocketCommand. startProcessSocketData packs the SocketDataInfo as an
 * extra, and onStartCommand unpacks it. processSocketData then creates a fresh processor for each
 * message and gives it the shared dataProcessHandler. When a processor posts to that handler, the
 * service may acknowledge the command by starting YxSocketService with ACTION_SEND_MSG, depending
 * on the manifest's "push_type" metadata. Processing runs synchronously inside onStartCommand.
 */
package com.renvora.jngs.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.renvora.gongwenqianpi.ProcesserchulirenqianpiMan;
import com.renvora.gongwenqianpi.ProcesserfaqirenqianpiMan;
import com.renvora.gongwenqianpi.Processreporttask;
import com.renvora.jings.tousuguanli.Processertousupush;
import com.renvora.jngs.dataopt.ProcesserApprove;
import com.renvora.jngs.dataopt.ProcesserAttendanceInfo;
import com.renvora.jngs.dataopt.ProcesserLocalNotify;
import com.renvora.jngs.qingjia.Processerqingjiaren;
import com.renvora.jngs.qingjia.ProcesserqingjiashenheMan;
import com.renvora.jngs.zixunhudong.ProcesserChuangjianhuihua;
import com.renvora.jngs.zixunhudong.ProcesserZixun;
import com.renvora.plat.dataopt.Base_SocketProcesser;
import com.renvora.plat.dataopt.SocketDataInfo;
import com.renvora.plat.service.YxSocketService;
import com.renvora.plat.util.CwdtApplication;
import com.renvora.plat.util.PackageUtils;
import com.renvora.plat.util.SocketCmdInfo;
import com.renvora.workflow.ProcessergongzuorenwuCuiBan;
import com.renvora.workflow.ProcessergongzuorenwuMan;
import com.renvora.workflow.ProcesserqunzhongjianduMan;

/**
 * 接收到socket数据后，负责处理此socket数据的处理
 *
 * 此处调用不同的 Process 进行数据处理
 */
public class SocketProcessService extends Service {

    /**
     * Logging
     */
    private String LOG_TAG = getClass().getSimpleName();

    /**
     * ACTION for handle socket data
     */
    private static final String ACTION_PROCESS_SOCKET_DATA = "com.renvora.jngs.ACTION_PROCESS_SOCKET_DATA";
    /**
     * socket data extra key
     */
    private static final String EXTRA_SOCKET_DATA = "com.renvora.jngs.EXTRA_SOCKET_DATA";

    /**
     * start service to handle socket data
     */
    public static void startProcessSocketData(Context context, SocketDataInfo dataInfo) {
        // Entry point for other components: the data travels under EXTRA_SOCKET_DATA, and
        // onHandleIntent processes only intents carrying ACTION_PROCESS_SOCKET_DATA.
        Intent intent = new Intent(context, SocketProcessService.class);
        intent.setAction(ACTION_PROCESS_SOCKET_DATA);
        intent.putExtra(EXTRA_SOCKET_DATA, dataInfo);
        context.startService(intent);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {

            // Processing happens synchronously inside this call. Any exception is logged, so one
            // bad message does not stop later start commands from being handled.
            onHandleIntent(intent);
        } catch (Exception exp) {
            Log.e(LOG_TAG, exp.getMessage());
        }
        // The restart mode is the base class default; the service keeps no per-message state
        // between start commands.
        return super.onStartCommand(intent, flags, startId);
    }



    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Other actions and null intents are ignored. The extra is read with get() and cast,
            // so it must have been stored as a SocketDataInfo.
            if (ACTION_PROCESS_SOCKET_DATA.equals(action)) {
                SocketDataInfo dataInfo = (SocketDataInfo) intent.getExtras().get(EXTRA_SOCKET_DATA);
                processSocketData(dataInfo);
            }
        }
    }

    /**
     * 真正处理的地方，通过不同的 Process
     */
    private void processSocketData(SocketDataInfo dataInfo) {
        // Null data, for example an intent without the extra, is dropped without any processing or
        // receipt.
        if (dataInfo == null) return;
        switch (dataInfo.SocketCommand) {
            // Commands 0, 2, 3 and 4 are accepted and do nothing; all processing lives in the
            // default branch.
            case 0:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            default:
                // Each recognised code gets a new processor. Codes that match neither switch, such
                // as 5 or 300, pass through with no effect. For example, SocketCommand 202 skips
                // the outer cases, matches here and is handled by ProcessergongzuorenwuMan.
                switch (dataInfo.SocketCommand) {
                    case 101: {
                        Base_SocketProcesser data = new ProcesserLocalNotify();
                        // The handler is set before doProcessData so the processor can report back
                        // and trigger the receipt to the server.
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                    case 108: {
                        Base_SocketProcesser data = new ProcesserZixun();
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                    case 109: {
                        Base_SocketProcesser data = new ProcesserChuangjianhuihua();
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                    case 201: {
                        Base_SocketProcesser data = new ProcesserqunzhongjianduMan();
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                    case 202: {
                        Base_SocketProcesser data = new ProcessergongzuorenwuMan();
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                    case 203: {
                        Base_SocketProcesser data = new ProcessergongzuorenwuCuiBan();
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                    case 210: {
                        Base_SocketProcesser data = new ProcesserfaqirenqianpiMan();
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                    case 211: {
                        Base_SocketProcesser data = new ProcesserchulirenqianpiMan();
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                    case 230: {
                        Base_SocketProcesser data = new Processreporttask();
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                    case 231: {
                        Base_SocketProcesser data = new ProcesserqingjiashenheMan();
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                    case 232: {
                        Base_SocketProcesser data = new Processerqingjiaren();
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                    case 235: {
                        Base_SocketProcesser data = new Processertousupush();
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                    case 107: {
                        Base_SocketProcesser data = new ProcesserApprove();
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                    case 106: {
                        Base_SocketProcesser data = new ProcesserAttendanceInfo();
                        data.dataHandler = dataProcessHandler;
                        data.doProcessData(dataInfo);
                    }
                    break;
                }

                break;
        }

    }
    /**
     * The handler is created during field initialisation on the service's main thread, so the
     * no-argument Handler binds to the main looper and handleMessage runs there.
     */
    private Handler dataProcessHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {

                // 读取清单中配置的推送类型
                String push_type = PackageUtils.getMetaValue(CwdtApplication.getInstance().getContext(), "push_type");
                // The processor places the handled SocketDataInfo in the message data under
                // EXT_SOCKETCMD_DATA.
                SocketDataInfo sdi = (SocketDataInfo)
                        msg.getData().get(Base_SocketProcesser.EXT_SOCKETCMD_DATA);
                if (sdi == null) {
                    // When the message carries no data, an empty SocketDataInfo with Cmdstatus "0"
                    // is acknowledged instead, so a receipt is still sent.
                    sdi = new SocketDataInfo();
                    sdi.Cmdstatus = "0";
                }
                if (push_type.equals("3")||push_type.equals("0")) {
                    sendReceiveOk(sdi);
                }

            } catch (Exception e) {
                Log.e(LOG_TAG,e.getMessage());
            }
        }
    };
    /**
     * Builds the receipt text with SocketCmdInfo.makeReceiveString. YxSocketService is then asked
     * to transmit it by being started with ACTION_SEND_MSG and the text under "data".
     */
    private void sendReceiveOk(SocketDataInfo dataInfo) {

        String strCmd = SocketCmdInfo.makeReceiveString(dataInfo);

        Intent intent = new Intent(this, YxSocketService.class);
        intent.setAction("ACTION_SEND_MSG");
        intent.putExtra("data", strCmd);
        startService(intent);
    }


}
