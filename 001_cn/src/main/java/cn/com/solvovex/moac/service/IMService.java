/*
 * Keeps one WebSocket connection to the chat server open inside an Android service and routes chat
 * traffic through it. Static helpers put a request into an Intent with an "operation" extra, and
 * onStartCommand sends it on to init, sendMessage or sendOperation. syncAndConnect opens the
 * socket asynchronously with a WsListener, whose callbacks log in, start a 10-second heartbeat
 * timer, or mark the connection failed and schedule a reconnect on the main-thread Handler.
 * Incoming text goes to handleMessage, which branches on the "emit" field: chat messages are
 * deduplicated, stored through DataManager, acknowledged with an "answer" receipt, posted on
 * EventBus and shown as a notification, while other emits report room creation, group removal,
 * login and send receipts. Connection status lives in MvpApp rather than in the service, and
 * sendMessage sends nothing until an AlreadyLogon frame has set alreadyLogon.
 */
package cn.com.solvovex.moac.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.base.Flavor;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.di.component.DaggerServiceComponent;
import cn.com.solvovex.moac.di.module.ServiceModule;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.im.ui.activity.IMSingleActivity;
import cn.com.solvovex.moac.service.model.GroupBroadcastEvent;
import cn.com.solvovex.moac.service.model.MessageSend;
import cn.com.solvovex.moac.service.model.NetChangedEvent;
import cn.com.solvovex.moac.service.model.ReconnectedEvent;
import cn.com.solvovex.moac.service.model.RoomCreatedEvent;
import cn.com.solvovex.moac.utils.AppConstants;
import cn.com.solvovex.moac.utils.IMUtil;
import cn.com.solvovex.moac.utils.LogUtils;
import cn.com.solvovex.moac.utils.MessageCenter;
import cn.com.solvovex.moac.websocket.WsStatus;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A started, sticky service; onBind returns null, so other code reaches it only through the static
 * Intent helpers below and through EventBus.
 */
public class IMService extends Service {
    private static final String TAG = "IMService";

    /**
     * Codes passed to handleError: no active network, and socket not open when login is attempted.
     */
    public static final int ERROR_TYPE_NO_NET_WORK = 0x01;
    public static final int ERROR_TYPE_UNCONNECTED = 0x02;
    /**
     * Values of the "operation" Intent extra that onStartCommand switches on; a missing or empty
     * value takes the same path as OPERATION_INIT.
     */
    public static final String OPERATION_INIT = "init";
    public static final String OPERATION_SEND_MESSAGE = "sendMessage";
    public static final String OPERATION_CREATE_ROOM = "createRoom";
    public static final String OPERATION_BROADCAST = "broadcast";
    public static final String OPERATION_WITH_DRAW = "with_draw";   //撤回消息

    /**
     * Values of the "emit" field of incoming frames that handleMessage switches on; EMIT_CS and
     * EMIT_CHAT share one path, and EMIT_CREATE_ROOM is also used as the outgoing messagehead for
     * room creation.
     */
    public static final String EMIT_CS = "cs"; //send to single
    public static final String EMIT_CHAT = "liaotian"; //send to group
    public static final String EMIT_CH = "ch";
    public static final String EMIT_CLHZKEY = "clientreply";
    public static final String EMIT_CREATE_ROOM = "createqun";
    public static final String EMIT_ALREADY_LOGON = "AlreadyLogon";
    public static final String EMIT_QUIT_GROUP = "delperfromgroup";
    public static final String EMIT_DISMISS_GROUP = "disbandgroup";
    /**
     * Connect timeout in milliseconds, passed to createSocket for each new socket.
     */
    private static final int CONNECT_TIMEOUT = 3 * 1000;  //服务器连接超时时间 3s
    /**
     * Passed to setFrameQueueSize on each new socket to bound the library's outgoing frame queue.
     */
    private static final int FRAME_QUEUE_SIZE = 5;

    /**
     * Filled by the Dagger component built in onCreate; nothing may use it before injection.
     */
    @Inject
    DataManager mDataManager;

    private boolean mServiceAlive = true;
    /**
     * True only after the server sends an AlreadyLogon frame; cleared on connect error and on
     * disconnect, and sendMessage reports failure while it is false.
     */
    private boolean alreadyLogon;

    /**
     * Created with the service, so it posts to the main thread; mReconnectTask therefore runs
     * there, not on a socket thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Reset by cancelReconnect and when reconnect finds no network, and incremented once per
     * scheduled attempt.
     */
    private int reconnectCount = 0;//重连次数
    /**
     * reconnect() delays each scheduled attempt by minInterval, 5000 ms.
     */
    private long minInterval = 5 * 1000;//重连最小时间间隔
    private long maxInterval = 60 * 1000;//重连最大时间间隔
    private NotificationManager mNotificationManager;
    /**
     * Disposed in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Replaced by each syncAndConnect call; null until the first connection attempt.
     */
    private WebSocket ws;
    /**
     * Runs the delayed reconnect. Clearing the old socket's listeners first means that socket's
     * callbacks, such as onDisconnected fired when syncAndConnect disconnects it, cannot set
     * CONNECT_FAIL and schedule yet another reconnect.
     */
    private Runnable mReconnectTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (ws != null) {
                    ws.clearListeners();
                }

                syncAndConnect();
            } catch (Exception e) {
                // reconnect set CONNECTING before posting this task, and init and reconnect both
                // return early on CONNECTING, so a failure here must reset the status or no later
                // attempt would start.
                setStatus(WsStatus.CONNECT_FAIL);
                e.printStackTrace();
            }
        }
    };

    /**
     * Created by serverPing and cancelled and nulled by stopServerPing.
     */
    private Timer timer;
    /**
     * The listener attached to the current socket; it is disposed before a new socket is built, so
     * callbacks from an old socket find no host.
     */
    private WsListener mListener;

    public IMService() {
    }

    /**
     * Asks the service to connect if it is not already open or connecting.
     */
    public static void start(Context context) {
        LogUtils.D(TAG, "start() called with: context = [" + context + "]");
        Intent intent = new Intent(context, IMService.class);
        intent.putExtra("operation", OPERATION_INIT);
        context.startService(intent);
    }

    /**
     * The name is wrapped into a createqun frame in onStartCommand; the result comes back later as
     * an EMIT_CREATE_ROOM frame and is posted as a RoomCreatedEvent.
     */
    public static void createRoom(Context context, String roomName) {
        LogUtils.D(TAG, "createRoom() called with: context = [" + context + "], roomName = [" + roomName + "]");
        Intent intent = new Intent(context, IMService.class);
        intent.putExtra("operation", OPERATION_CREATE_ROOM);
        intent.putExtra("roomName", roomName);
        context.startService(intent);
    }

    /**
     * The message must already be a full frame; it is sent raw with no login check and is dropped
     * if the socket is closed.
     */
    public static void sendBroadCast(Context context, String message) {
        LogUtils.D(TAG, "sendBroadCast() called with: context = [" + context + "], message = [" + message + "]");
        Intent intent = new Intent(context, IMService.class);
        intent.putExtra("operation", OPERATION_BROADCAST);
        intent.putExtra("message", message);
        context.startService(intent);
    }

    /**
     * Puts no "operation" extra, so onStartCommand takes the init path; the "resource" extra is
     * not read there.
     */
    public static void start(Context context, int resourceId) {
        LogUtils.D(TAG, "start() called with: context = [" + context + "], resourceId = [" + resourceId + "]");
        Intent intent = new Intent(context, IMService.class);
        intent.putExtra("resource", resourceId);
        context.startService(intent);
    }

    /**
     * Builds the withdraw request for a sent message on the caller's thread; scid carries the
     * clhzkey of the message being withdrawn, and a fresh clhzkey identifies this request.
     */
    public static void withDrawMessage(Context context, MessageInfo message) {
        LogUtils.D(TAG, "withDrawMessage() called with: context = [" + context + "], message = [" + message + "]");
        Intent intent = new Intent(context, IMService.class);

        JSONObject jsonObject = new JSONObject();
        JSONObject mine = new JSONObject();

        // The new key is the employee number followed by the current milliseconds, for example
        // "a01" at 12345 ms gives "a0112345".
        String clhzkey = MvpApp.instance.getCurrentUser().getEmpno() + System.currentTimeMillis();
        try {
            mine.put("id", MvpApp.instance.getCurrentUser().getEmpno());
            mine.put("username", MvpApp.instance.getCurrentUser().getUserName());

            jsonObject.put("mine", mine);
            jsonObject.put("scid", message.getClhzkey());
            jsonObject.put("clhzkey", clhzkey);
            jsonObject.put("messagehead", "onMessage_ch");

        } catch (JSONException e) {
            // On a JSON error the partly built object is still sent below.
            e.printStackTrace();
        }

        intent.putExtra("message", jsonObject.toString());
        intent.putExtra("operation", OPERATION_WITH_DRAW);
        context.startService(intent);
    }

    /**
     * The message must be JSON with a string "clhzkey"; otherwise sendMessage throws, and
     * onStartCommand only logs the exception, so no failure event is posted.
     */
    public static void pushMessage(Context context, String message) {
        LogUtils.D(TAG, "pushMessage() called with: context = [" + context + "], message = [" + message + "]");
        Intent intent = new Intent(context, IMService.class);
        intent.putExtra("message", message);
        intent.putExtra("operation", OPERATION_SEND_MESSAGE);
        context.startService(intent);
    }

    /**
     * Stopping the service runs onDestroy, which cancels reconnects, stops the heartbeat and
     * closes the socket.
     */
    public static void stop(Context context) {
        LogUtils.D(TAG, "stop() called with: context = [" + context + "]");
        Intent intent = new Intent(context, IMService.class);
        context.stopService(intent);
    }

    /**
     * Injection must come before any use of mDataManager. The isRegistered check guards against
     * registering twice, which EventBus rejects with an exception.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.D(TAG, "IMService [" + this + "] onCreate() called");

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        DaggerServiceComponent.builder()
                .applicationComponent(((MvpApp) getApplication()).getComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * A null intent is what the system passes when it restarts a sticky service, so it triggers a
     * fresh connect; every path returns START_STICKY.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.D(TAG, "IMService [" + this + "] onStartCommand() called with: " +
                "intent = [" + intent + "], flags = [" + flags + "], startId = [" + startId + "]");
        if (intent == null) {
            init();
            return START_STICKY;
        }

        String operation = intent.getStringExtra("operation");
        if (operation == null || "".equals(operation)) {
            init();
            return START_STICKY;
        }

        // An operation that matches no case is ignored.
        switch (operation) {
            case OPERATION_SEND_MESSAGE:
                // sendMessage throws on malformed JSON or a missing clhzkey; the exception is
                // caught here so one bad message does not stop the service.
                try {
                    String message = intent.getStringExtra("message");
                    sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case OPERATION_INIT:
                init();
                break;

            // For example, roomName "team" becomes {"messagehead":"createqun","roomname":"team"}.
            case OPERATION_CREATE_ROOM:
                String roomName = intent.getStringExtra("roomName");
                JSONObject eventsMessage = new JSONObject();
                try {
                    eventsMessage.put("messagehead", EMIT_CREATE_ROOM);
                    eventsMessage.put("roomname", roomName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendOperation(eventsMessage.toString());
                break;

            // Broadcast and withdraw frames are sent through sendOperation, which drops them
            // silently when the socket is closed and does not check alreadyLogon.
            case OPERATION_BROADCAST:
                String message = intent.getStringExtra("message");
                sendOperation(message);
                break;

            case OPERATION_WITH_DRAW:
                String messageDraw = intent.getStringExtra("message");
                sendOperation(messageDraw);
                break;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.D(TAG, "IMService [" + this + "] onBind() called with: intent = [" + intent + "]");
        return null;
    }

    /**
     * Order matters: pending reconnects and the heartbeat are stopped before disconnect, and
     * disconnect disposes the listener before closing, so the closing socket's onDisconnected
     * cannot schedule a new reconnect. The status is then set to CONNECT_FAIL so the shared value
     * in MvpApp does not stay CONNECTING or CONNECT_SUCCESS.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.D(TAG, "IMService [" + this + "] onDestroy() called");
        mServiceAlive = false;
        mCompositeDisposable.dispose();
        cancelReconnect();
        stopServerPing();
        disconnect();
        setStatus(WsStatus.CONNECT_FAIL);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives NetChangedEvent on the main thread and only logs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netChanged(NetChangedEvent netChangedEvent) {
        LogUtils.D(TAG, "IMService [" + this + "] netChanged() called with: netChangedEvent = [" + netChangedEvent + "]");
    }

    public boolean isWsConnected() {
        return ws != null && ws.isOpen();
    }

    /**
     * Three guards run before connecting: no network reports the error and stops, an open socket
     * stops, and a CONNECTING status stops. Repeated start() calls therefore open at most one
     * socket.
     */
    public void init() {
        LogUtils.D(TAG, "IMService [" + this + "] init() called");
        try {
            if (!isNetConnect()) {
                handleError(ERROR_TYPE_NO_NET_WORK);
                return;
            }

            if (ws != null && ws.isOpen()) {
                return;
            }

            if (getStatus() == WsStatus.CONNECTING) {
                return;
            }

            syncAndConnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Timer.cancel discards the scheduled heartbeat; nulling the field lets the next serverPing
     * create a new timer.
     */
    private void stopServerPing() {
        LogUtils.D(TAG, "IMService [" + this + "] stopServerPing() called");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sends a heartbeat frame on the Timer's own thread, first after 10000 ms and then every 10000
     * ms; sendOperation is synchronized, so these frames do not interleave with other sends.
     */
    private void serverPing() {
        LogUtils.D(TAG, "IMService [" + this + "] serverPing() called");
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                JSONObject eventsMessage = new JSONObject();
                try {
                    eventsMessage.put("messagehead", "heartbeat");
                    sendOperation(eventsMessage.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        timer = new Timer();
        timer.schedule(task, 1000 * 10, 1000 * 10);
    }

    /**
     * Sends the logon frame with the current employee number; alreadyLogon is set only later, by
     * the AlreadyLogon reply handled in handleMessage.
     */
    private void login() {
        LogUtils.D(TAG, "IMService [" + this + "] login() called");
        if (ws != null && ws.isOpen()) {
            try {
                JSONObject eventsMessage = new JSONObject();
                eventsMessage.put("messagehead", "logon");
                eventsMessage.put("empno", MvpApp.instance.getCurrentUser().getEmpno());
                eventsMessage.put("resource","android");

                sendOperation(eventsMessage.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The socket closed before login could be sent: mark failure first, because reconnect
            // returns early while the status is CONNECTING.
            handleError(ERROR_TYPE_UNCONNECTED);
            setStatus(WsStatus.CONNECT_FAIL);
            reconnect();
        }
    }

    /**
     * The status is kept on MvpApp so every component reading it there sees the same value as the
     * service.
     */
    private WsStatus getStatus() {
        LogUtils.D(TAG, "IMService [" + this + "] getStatus() called");
        return MvpApp.instance.getImServiceStatus();
    }

    private void setStatus(WsStatus mStatus) {
        LogUtils.D(TAG, "IMService [" + this + "] setStatus() called with: status = [" + mStatus + "]");
        MvpApp.instance.setImServiceStatus(mStatus);
    }

    /**
     * The listener is disposed before the socket is closed, so the disconnect callbacks cannot
     * reach this service.
     */
    public void disconnect() {
        LogUtils.D(TAG, "IMService [" + this + "] disconnect() called");
        if (mListener != null) {
            mListener.dispose();
        }

        if (ws != null) {
            ws.disconnect();
        }
    }

    /**
     * Acts only when a socket already exists and is closed; when ws is null nothing happens, and
     * init is the way to make the first connection.
     */
    public void connect() {
        LogUtils.D(TAG, "IMService [" + this + "] connect() called");
        if (!isNetConnect()) {
            handleError(ERROR_TYPE_NO_NET_WORK);
            return;
        }
        if (ws != null && !ws.isOpen()) {
            reconnect();
        }
    }

    /**
     * 重连
     */
    public void reconnect() {
        // No network resets the attempt count but still schedules an attempt. A deliberate user
        // quit (NORMAL_QUIT) stops reconnecting, and an open socket or a CONNECTING status returns
        // early. CONNECTING is set before posting, so calls to init, reconnect or sendMessage
        // during the 5000 ms delay do not queue a second attempt.
        LogUtils.D(TAG, "IMService [" + this + "] reconnect() called");
        if (!isNetConnect()) {
            reconnectCount = 0;
        }

        if (MvpApp.NORMAL_QUIT) { //用户主动退出，不重连
            setStatus(WsStatus.CONNECT_FAIL);
            return;
        }

        if ((ws != null && ws.isOpen())
                || getStatus() == WsStatus.CONNECTING) {
            return;
        }

        reconnectCount++;
        setStatus(WsStatus.CONNECTING);
        long interval;
        interval = minInterval;
        mHandler.postDelayed(mReconnectTask, interval);
    }

    /**
     * Sets CONNECTING and posts a ReconnectedEvent with code 2, the same code the failure
     * callbacks post. It closes and detaches the previous socket, then starts a new one.
     * connectAsynchronously returns at once, and the outcome arrives through onConnected or
     * onConnectError on a library thread.
     */
    public void syncAndConnect() {
        LogUtils.D(TAG, "IMService [" + this + "] syncAndConnect() called");
        setStatus(WsStatus.CONNECTING);
        EventBus.getDefault().post(new ReconnectedEvent(2, getString(R.string.hint_reconnect)));
        if (ws != null) {
            ws.disconnect();
        }

        if (mListener != null) {
            mListener.dispose();
        }

        try {
            // With setMissingCloseFrameAllowed(false), a server that drops the connection without
            // a close frame is treated as an error, not a normal close.
            ws = new WebSocketFactory()
                    .createSocket(ApiEndPoint.WS_BASE_URL, CONNECT_TIMEOUT)
                    .setFrameQueueSize(FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(mListener = new WsListener(this))
                    .connectAsynchronously();
        } catch (IOException e) {
            // No reconnect is scheduled here; the failed status only lets a later init or
            // reconnect try again.
            setStatus(WsStatus.CONNECT_FAIL);
            e.printStackTrace();
        }
    }

    /**
     * 取消重连
     */
    private void cancelReconnect() {
        // Removes any delayed mReconnectTask; called after a successful connect and in onDestroy.
        LogUtils.D(TAG, "IMService [" + this + "] cancelReconnect() called");
        reconnectCount = 0;
        mHandler.removeCallbacks(mReconnectTask);
    }

    /**
     * Returns true only when the active network exists, reports connected and is in state
     * CONNECTED; a missing ConnectivityManager or active network gives false.
     */
    private boolean isNetConnect() {
        LogUtils.D(TAG, "IMService [" + this + "] isNetConnect() called");
        ConnectivityManager manager = (ConnectivityManager) MvpApp.instance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork != null
                    && activeNetwork.isConnected()
                    && activeNetwork.getState() == NetworkInfo.State.CONNECTED
            ) {
                return true;
            }
        }

        return false;
    }

    /**
     * Used for logon, heartbeat, receipts and other control frames. It does not check
     * alreadyLogon, and it drops the text without any error when the socket is not open.
     */
    public synchronized void sendOperation(String message) {
        LogUtils.D(TAG, "IMService [" + this + "] sendOperation() called with: message = [" + message + "]");
        if (ws != null && ws.isOpen()) {
            ws.sendText(message);
        }
    }

    /**
     * The JSON is parsed before the socket is checked, so a malformed message throws before any
     * failure is posted. With the socket open and logged on, the text is sent and success arrives
     * later as a clientreply frame. Open but not logged on reports failure. Closed reports failure
     * and starts a reconnect unless one is already in progress.
     */
    public synchronized void sendMessage(String message) throws Exception {
        LogUtils.D(TAG, "IMService [" + this + "] sendMessage() called with: message = [" + message + "]");
        JSONObject object = new JSONObject(message);
        String clHzKey = object.getString("clhzkey");
        if (ws != null && ws.isOpen()) {
            if (!alreadyLogon) {
                postSendFailed(clHzKey);
                return;
            }
            ws.sendText(message);
        } else {
            postSendFailed(clHzKey);
            if (getStatus() != WsStatus.CONNECTING) {
                reconnect();
            }
        }
    }

    /**
     * Called from WsListener on the socket's reading thread and synchronized with the send
     * methods. Any exception, such as a missing "emit" field, is caught and logged, and an unknown
     * emit is ignored.
     */
    private synchronized void handleMessage(String message) {
        LogUtils.D(TAG, "IMService [" + this + "] handleMessage() called with: message = [" + message + "]");

        try {
            JSONObject jsonObject = new JSONObject(message);

            String emit = jsonObject.getString("emit");
            switch (emit) {
                case EMIT_CH:
                    dealWithDraw(jsonObject);
                    break;

                case EMIT_CHAT:
                case EMIT_CS:
                    // For example, a frame without hzkey received at 12345 ms gets hzkey "12345",
                    // so deduplication and the receipt use that generated value.
                    if (!jsonObject.has("hzkey")) {//没有hzkey时用当前时间代替
                        jsonObject.put("hzkey", System.currentTimeMillis() + "");
                    }

                    String serverHzKey = jsonObject.getString("hzkey");
                    // A message already stored for this user only gets its answer receipt resent;
                    // it is not stored, posted or notified a second time.
                    if (mDataManager.checkMessageExistSync(serverHzKey, MvpApp.instance.getCurrentUser().getEmpno().toLowerCase())) {
                        sendHz(serverHzKey);
                        break;
                    }
                    processMessageBody(jsonObject);
                    break;

                // On "success" the frame's roomname is passed on as the room id; any other result
                // is passed with an empty id.
                case EMIT_CREATE_ROOM:
                    String resultId = jsonObject.getString("result");
                    if ("success".equals(resultId)) {
                        String qunId = jsonObject.getString("roomname");
                        EventBus.getDefault().post(new RoomCreatedEvent(qunId, resultId));
                    } else {
                        EventBus.getDefault().post(new RoomCreatedEvent("", resultId));
                    }

                    break;

                // The group's history is deleted for the current user, with both ids lowercased;
                // the UI event is posted only if the dismissed group is the open chat, compared
                // ignoring case.
                case EMIT_DISMISS_GROUP:
                    //解散群
                    String qunid = jsonObject.getString("qunid");
                    mDataManager.deleteHistoryMessage(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase(), qunid.toLowerCase());
                    if (qunid.equalsIgnoreCase(MvpApp.ChatUserID)) {
                        EventBus.getDefault().post(new GroupBroadcastEvent(emit, qunid, ""));
                    }
                    break;

                case EMIT_QUIT_GROUP:
                    //移除群
                    String empnolist = jsonObject.getString("empnolist").toLowerCase();
                    String qunid2 = jsonObject.getString("qunid");
                    if (empnolist.contains(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase())
                            && qunid2.equalsIgnoreCase(MvpApp.ChatUserID)) {
                        EventBus.getDefault().post(new GroupBroadcastEvent(emit, qunid2, empnolist));
                    }
                    if (empnolist.contains(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase())) {
                        mDataManager.deleteHistoryMessage(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase(), qunid2.toLowerCase());
                    }
                    break;

                // Marks the session logged on and stores the offset between server and local
                // clocks, for example server time 10500 and local time 10000 give 500.
                case EMIT_ALREADY_LOGON:
                    alreadyLogon = true;
                    long serverTime = jsonObject.getLong("time");
                    AppConstants.TIME_INTERVAL = serverTime - System.currentTimeMillis();
                    break;

                // Server confirmation for a sent message: it is marked sent with the server's
                // "now" time.
                case EMIT_CLHZKEY:
                    long realTime = jsonObject.getLong("now");
                    String clhzkey = jsonObject.getString("clhzkey");
                    postSendSuccess(clhzkey, realTime);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The receipt is sent first, so the withdraw is acknowledged even if IMUtil returns null; a
     * null result posts and notifies nothing.
     */
    private void dealWithDraw(JSONObject jsonObject) {
        LogUtils.D(TAG, "IMService [" + this + "] dealWithDraw() called with: message = [" + jsonObject + "]");
        try {
            String serverHzKey = jsonObject.getString("hzkey");
            sendHz(serverHzKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MessageInfo messageInfo = IMUtil.dealWithDrawMsg(mDataManager, jsonObject);

        if (messageInfo != null) {
            EventBus.getDefault().post(messageInfo);
            //通知栏通知
            Intent intentNotification = new Intent();
            intentNotification.putExtra("id", messageInfo.getId());
            intentNotification.putExtra("time", messageInfo.getTime());

            if ("group".equals(messageInfo.getChatType())) { //群聊消息
                intentNotification.setClass(getApplicationContext(), IMGroupActivity.class);
                intentNotification.putExtra("type", messageInfo.getChatType());
                intentNotification.putExtra("name", messageInfo.getGroupName());
                showNotification(
                        intentNotification,
                        messageInfo.getGroupName(),
                        messageInfo.getText(),
                        messageInfo.getTalkerId()
                );
            } else {
                intentNotification.setClass(getApplicationContext(), IMSingleActivity.class);
                intentNotification.putExtra("type", messageInfo.getChatType());
                intentNotification.putExtra("name", messageInfo.getTalkerName());

                showNotification(
                        intentNotification, messageInfo.getTalkerName(),
                        messageInfo.getText(), messageInfo.getTalkerId()
                );
            }
        }

    }

    /**
     * Stores a message and its history entry as already read, without a receipt, an EventBus post
     * or a notification; a known hzkey skips it.
     */
    private void processSyncMessage(JSONObject jsonObject) {
        LogUtils.D(TAG, "IMService [" + this + "] processSyncMessage() called with: jsonObject = [" + jsonObject + "]");
        MessageInfo messageInfo = MessageCenter.transformData(jsonObject, MvpApp.instance.getCurrentUser().getEmpno());
        if (messageInfo == null) return;

        if (mDataManager.checkHzkey(messageInfo.getHzkey())) return;

        mDataManager.saveMessageInfo(messageInfo);

        MessageHis messageHis = MessageCenter.getMessageHis(messageInfo);
        messageHis.setHasRead(1);
        mDataManager.saveMessageHis(messageHis);
    }

    /**
     * 收到消息内容
     *
     * @param jsonObject 消息
     */
    private void processMessageBody(JSONObject jsonObject) throws Exception {
        // Steps in order: transform, skip duplicates (resending their receipt), save the message,
        // update the latest message time, build the history entry, save it, post it for the UI,
        // send the receipt, and finally notify. The notification is skipped when the conversation
        // is open or the sender is the current user.
        LogUtils.D(TAG, "IMService [" + this + "] processMessageBody() called with: jsonObject = [" + jsonObject + "]");
        MessageInfo messageInfo = MessageCenter.transformData(jsonObject, MvpApp.instance.getCurrentUser().getEmpno());
        if (messageInfo == null) return;
        if (checkMessageReceived(messageInfo.getHzkey())) return;

        String talkerId = messageInfo.getId();
        mDataManager.saveMessageInfo(messageInfo);
        mDataManager.updateLatestMessageTime(messageInfo.getTime());

        MessageHis messageHis = MessageCenter.getMessageHis(messageInfo);
        // A message is marked read when its conversation is the one on screen (MvpApp.ChatUserID)
        // or when the current user sent it from another session.
        if (talkerId.equals(MvpApp.ChatUserID)
                || messageHis.getFromId().equals(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase())) {
            messageHis.setHasRead(1);
        }

        mDataManager.saveMessageHis(messageHis);

        //刷新UI
        EventBus.getDefault().post(messageInfo);
        sendHz(messageInfo.getHzkey());

        String chatType = messageInfo.getChatType();
        if (talkerId.equals(MvpApp.ChatUserID)
                || messageHis.getFromId().equals(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase())) { //在此界面，不推送
            return;
        }

        //通知栏通知
        Intent intentNotification = new Intent();
        intentNotification.putExtra("id", talkerId);  //点对点时是id，群聊时是groupid
        intentNotification.putExtra("time", messageInfo.getTime());
        if ("group".equals(chatType)) { //群聊消息
            intentNotification.setClass(getApplicationContext(), IMGroupActivity.class);
            intentNotification.putExtra("type", messageInfo.getChatType());
            intentNotification.putExtra("name", messageInfo.getGroupName());
            showNotification(
                    intentNotification,
                    messageInfo.getGroupName(),
                    messageInfo.getText(),
                    messageInfo.getTalkerId()
            );
        } else {
            intentNotification.setClass(getApplicationContext(), IMSingleActivity.class);
            intentNotification.putExtra("type", messageInfo.getChatType());
            intentNotification.putExtra("name", messageInfo.getTalkerName());
            showNotification(
                intentNotification, messageInfo.getTalkerName(),
                messageInfo.getText(), messageInfo.getTalkerId()
            );
        }
    }

    /**
     * A known hzkey means the server delivered the message again, so the receipt is resent and
     * true stops further processing.
     */
    private boolean checkMessageReceived(String hzkey) {
        LogUtils.D(TAG, "IMService [" + this + "] checkMessageReceived() called with: hzkey = [" + hzkey + "]");
        if (mDataManager.checkHzkey(hzkey)) {
            sendHz(hzkey);
            return true;
        }

        return false;
    }

    /**
     * 处理成功回执
     *
     * @param hzkey 服务器返回的hzkey
     */
    private void sendHz(String hzkey) {
        // The answer frame goes through sendOperation, so a receipt is lost without notice if the
        // socket has closed.
        LogUtils.D(TAG, "IMService [" + this + "] sendHz() called with: hzkey = [" + hzkey + "]");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("messagehead", "answer");
            jsonObject.put("hzkey", hzkey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendOperation(jsonObject.toString());
    }

    /**
     * 显示通知栏
     *
     * @param title   标题
     * @param content 内容
     * @param talkerId 发送者的id (东营要用)
     */
    private void showNotification(Intent intentNotification, String title, String content, String talkerId) {
        // In the dongyingOutSource flavor only messages from talker "admin" produce a
        // notification. Every notification uses id 98, so a new one replaces the one shown.
        // PendingIntent request code 22 with FLAG_UPDATE_CURRENT makes the tap open the latest
        // conversation's extras.
        if (Flavor.dongyingOutSource.match()) {
            if (!"admin".equals(talkerId)) {
                return;
            }
        }

        LogUtils.D(TAG, "IMService [" + this + "] showNotification() called with: intentNotification = [" + intentNotification + "], title = [" + title + "], content = [" + content + "]");
        PendingIntent pendingIntentNotice = PendingIntent.getActivity(this, 22, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT);
        final Notification notification = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.icon_recent_notice)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.placeholder_moment_image))
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntentNotice)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setUsesChronometer(false)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
                .build();

        // The unread count is loaded on an io thread, and the notification is posted on the main
        // thread only after it arrives. If the launcher rejects applyCount, the count is attached
        // to the notification itself instead.
        mDataManager.getTotalUnread(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (!ShortcutBadger.applyCount(getApplicationContext(), integer)) {
                            ShortcutBadger.applyNotification(getApplicationContext(), notification, integer);
                        }

                        mNotificationManager.notify(98, notification);
                    }
                });
    }

    /**
     * 错误提示
     */
    private void handleError(int errorType) {
        // Only logs the error code.
        LogUtils.D(TAG, "IMService [" + this + "] handleError() called with: errorType = [" + errorType + "]");
    }

    /**
     * 消息发送失败
     *
     * @param clhzkey 回执key
     */
    private void postSendFailed(String clhzkey) {
        // Posts status 2 for the message and stores status 2 with time -1.
        LogUtils.D(TAG, "IMService [" + this + "] postSendFailed() called with: clhzkey = [" + clhzkey + "]");
        EventBus.getDefault().post(new MessageSend(2, clhzkey));
        mDataManager.updateSendStatus(clhzkey, 2, -1L);
    }

    /**
     * 消息发送成功
     *
     * @param clhzkey 回执key
     * @param realTime 服务器返回的发送时间
     */
    private void postSendSuccess(String clhzkey, long realTime) {
        // Posts status 1 and stores the server's send time; the latest message time moves to that
        // server time too.
        LogUtils.D(TAG, "IMService [" + this + "] postSendSuccess() called with: clhzkey = [" + clhzkey + "], realTime = [" + realTime + "]");
        EventBus.getDefault().post(new MessageSend(1, clhzkey));
        mDataManager.updateSendStatus(clhzkey, 1, realTime);

        //对最晚一条消息的更新
        mDataManager.updateLatestMessageTime(realTime);
    }

    //ws监听类
    private static class WsListener extends WebSocketAdapter {
        /**
         * The listener is static and holds the service only weakly, so socket threads do not keep
         * a destroyed service alive. After dispose, getHost throws IllegalStateException inside
         * the library callback instead of touching the service.
         */
        private WeakReference<IMService> serviceRf;

        public WsListener(IMService service) {
            this.serviceRf = new WeakReference<>(service);
        }

        /**
         * Called before a new socket is created and when disconnecting, so an old socket's late
         * callbacks cannot reach the service.
         */
        public void dispose() {
            serviceRf.clear();
            serviceRf = null;
        }

        private IMService getHost() {
            if (serviceRf != null) {
                IMService service = serviceRf.get();
                if (service != null) {
                    return service;
                }
            }

            throw new IllegalStateException("Service has bean destroyed");
        }

        /**
         * Runs on the library's reading thread and hands each text frame to handleMessage.
         */
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);

            LogUtils.D(TAG, "WsListener [" + this + "] onTextMessage() called with: websocket = [" + websocket + "], text = [" + text + "]");
            getHost().handleMessage(text);
        }

        /**
         * The order matters: the pending reconnect is cancelled, the status is set to success, the
         * UI is told with code 1, then logon is sent and the heartbeat is started.
         */
        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            LogUtils.D(TAG, "WsListener [" + this + "] onConnected() called with: websocket = [" + websocket + "], headers = [" + headers + "]");

            getHost().cancelReconnect();
            getHost().setStatus(WsStatus.CONNECT_SUCCESS);
            EventBus.getDefault().post(new ReconnectedEvent(1, ""));
            getHost().login();
            getHost().mServiceAlive = true;
            getHost().serverPing();
        }

        /**
         * alreadyLogon is cleared so sends fail until the next login. CONNECT_FAIL is set before
         * reconnect because reconnect returns early while the status is CONNECTING.
         */
        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            LogUtils.D(TAG, "WsListener [" + this + "] onConnectError() called with: websocket = [" + websocket + "], exception = [" + exception + "]");
            exception.printStackTrace();
            EventBus.getDefault().post(new ReconnectedEvent(2, getHost().getString(R.string.hint_reconnect)));
            getHost().alreadyLogon = false;
            getHost().setStatus(WsStatus.CONNECT_FAIL);
            getHost().reconnect();
            getHost().stopServerPing();
        }

        /**
         * Handled the same way as a connect error: the UI gets code 2, the login flag is cleared,
         * a reconnect is scheduled and the heartbeat stops.
         */
        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            LogUtils.D(TAG, "WsListener [" + this + "] onDisconnected() called with: websocket = [" + websocket + "], serverCloseFrame = [" + serverCloseFrame + "], clientCloseFrame = [" + clientCloseFrame + "], closedByServer = [" + closedByServer + "]");
            EventBus.getDefault().post(new ReconnectedEvent(2, getHost().getString(R.string.hint_reconnect)));
            getHost().alreadyLogon = false;
            getHost().setStatus(WsStatus.CONNECT_FAIL);
            getHost().reconnect();
            getHost().stopServerPing();
        }

        /**
         * The state, send-error and ping callbacks below only log.
         */
        @Override
        public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
            super.onStateChanged(websocket, newState);
            LogUtils.D(TAG, "WsListener [" + this + "] onStateChanged() called with: websocket = [" + websocket + "], newState = [" + newState + "]");
        }

        @Override
        public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
            super.onSendError(websocket, cause, frame);
            LogUtils.D(TAG, "WsListener [" + this + "] onSendError() called with: websocket = [" + websocket + "], cause = [" + cause + "], frame = [" + frame + "]");
        }

        @Override
        public void onPingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            super.onPingFrame(websocket, frame);
            LogUtils.D(TAG, "WsListener [" + this + "] onPingFrame() called with: websocket = [" + websocket + "], frame = [" + frame + "]");
        }
    }
}
