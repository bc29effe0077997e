/*
 * Drives login pages in one of two modes chosen through setRunMode: auto-login (1) and UI
 * recording (2). In auto-login, pages from onSessionAuthorized or setPages are filled with saved
 * custom values, and LoginCheckTask runs runLoginSequence on uiHandler, acting on the recorded
 * controls of the activity held in activityRef. In recording, a scheduled executor polls the
 * record server every second, and each reply reaches handleServerCommand as a handler message. A
 * reply can lead to tryCapture, which screenshots the activity, collects native and web control
 * data and posts it back on a scheduler thread. Repeated failures stop polling and show a dialog
 * whose result restarts polling or logs out. init must run once before either mode, since it
 * stores the Application and creates the login check task.
 */
package com.garsadex.sso;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.garsadex.activity.EasyappUtilNonTransparent;
import com.garsadex.auth.AuthManager;
import com.garsadex.auth.AuthSessionListener;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.VpnController;
import com.garsadex.ssl.vpn.common.UiStrings;
import com.garsadex.sso.web.SSOWebElement;
import com.garsadex.sso.web.SSOWebPage;
import com.garsadex.sso.web.WebViewSSOMonitor;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 监控登陆页面，并自动填充用户名和密码
 */
public class SsoMonitor implements AuthSessionListener, ResultCallback, RetryResultListener {

    static final String logTag = SsoMonitor.class.getSimpleName();
    /**
     * Guards init, so a second call neither registers the lifecycle callbacks again nor replaces
     * the auth session listener.
     */
    private boolean initialized = false;
    //工作模式,0: 空闲状态; 1 :自动登陆; 2: 录制ui控件
    int runMode = 0;
    //录制的周期器
    private java.util.concurrent.ScheduledExecutorService scheduler;
    /**
     * True only between startScheduler and stopScheduler; handleServerCommand and
     * handleDelayedCapture drop their messages while it is false, so replies that arrive after a
     * stop are ignored.
     */
    private boolean recordEnabled = false;
    /**
     * Set by scheduleLoginCheck and cleared by cancelLoginCheck; LoginCheckTask keeps re-posting
     * itself only while this is true.
     */
    boolean loginPending = false;
    /**
     * Set in startLogin from the matched page's isAvailable result; while true, runLoginSequence
     * skips button controls instead of clicking them.
     */
    private boolean autoLoginMode = false;
    /**
     * Counts handleLoginFailure calls since the last reset; for non-type-2 failures the retry
     * dialog appears once it exceeds 3, that is on the fourth failure.
     */
    private int failCount = 0;
    //记录结果错误
    int postFailState = 0;
    boolean pendingCapture = false;
    /**
     * Created once in init; before that it is null and scheduleLoginCheck posts nothing.
     */
    private Runnable loginCheckTask;
    /**
     * Holds SsoItemCursor elements, one per recorded page; set by onSessionAuthorized or setPages
     * and cleared to null when auto-login mode is left.
     */
    private java.util.ArrayList ssoPages;
    private ProgressDialog progressDialog;
    private Application application;
    /**
     * Passed to each new HtmlHierarchyCallback as its time limit; after a timeout tryCapture stops
     * waiting for web data and captures anyway.
     */
    private int captureTimeoutMs = 5000; // web控件获取超时

    /**
     * Weak, so holding it does not keep an activity alive; init starts it empty, so get() can
     * return null until an activity is stored.
     */
    WeakReference activityRef;
    /**
     * Registered with the Application in init and given this monitor.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleListener(this);

    //主线程跟录制线程通信的handler
    SsoHandler uiHandler = new SsoHandler(this);
    /**
     * captureActivity sets its scale and screen offset just before asking it for control data.
     */
    private ViewInfoCollector viewCollector = new ViewInfoCollector();

    /**
     * Read once at construction; when false, pages are never handed to the web manager and capture
     * does not search for WebViews.
     */
    private final WebViewSSOMonitor webManager = WebViewSSOMonitor.getInstance();
    private final boolean webEnabled = webManager.isEnabled();


    //单例录制模式对象
    public static SsoMonitor getInstance() {
        // Returns the holder's shared instance; init must still be called with the Application
        // before any mode can work.
        return InstanceHolder.instance;
    }

    SsoMonitor() {
    }

    /**
     * 获取当前的windowControl
     */
    private static Class windowManagerClass;

    static {
        // windowManagerClass is chosen once by SDK level. A missing class throws and fails
        // initialization of SsoMonitor itself, while a SecurityException is only printed and
        // leaves the field null.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                windowManagerClass = Class.forName("android.view.WindowManagerGlobal");
            } else {
                windowManagerClass = Class.forName("android.view.WindowManagerImpl");
            }
        } catch (ClassNotFoundException e) {
            // can't find class, nothing to do here, throw a runtime error
            throw new RuntimeException(e);
        } catch (SecurityException e) {
            // access denied, nothing to do here..
            e.printStackTrace();
        }
    }

    /**
     * Stores the application, starts with no foreground activity, hooks lifecycle and auth session
     * callbacks and creates the login check task; any later call returns at once.
     */
    public void init(Application application) {
        if (initialized) {
            return;
        }

        final int pid = android.os.Process.myPid();
        final int tid = android.os.Process.myTid();
        Log.info(logTag, String.format("init monitor, pid:%d, tid:%d", pid, tid));

        this.application = application;
        this.activityRef = new WeakReference(null);

        application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        AuthManager.getInstance().setAuthSessionListener(this);

        this.loginCheckTask = new LoginCheckTask(this);

        initialized = true;
    }


    /**
     * 设置录制的运行模式
     */
    public void setRunMode(int newMode) {
        // A switch first tears down the old mode, then sets up the new one. For example, going
        // from 1 to 0 calls applyCustomMode(false), which drops the pages and saves custom values;
        // going from 2 to 0 calls setRecording(false), which stops the scheduler.
        if (runMode != newMode) {
            Log.warn(logTag, "switchRunMode:%d-->%d", runMode, newMode);
            //录制模式只能切换到空闲状态
            if (runMode == 2 && newMode != 0) {
                Log.info(logTag, "can't switch record mode to login mode");
                return;
            }

            switch (runMode) {
                case 1:

                    applyCustomMode(false);
                    break;
                case 2:
                    setRecording(false);
                    break;
                default:
                    break;
            }

            // Assigned before the setup switch because startLogin, reached through
            // applyCustomMode(true), only acts when runMode is already 1.
            runMode = newMode;

            switch (runMode) {
                case 1:
                    applyCustomMode(true);
                    break;
                case 2:
                    setRecording(true);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Clears postFailState in both directions; when enabled, the first poll runs at once.
     */
    private void setRecording(boolean enabled) {
        postFailState = 0;
        if (enabled) {
            startScheduler();
        } else {
            stopScheduler();
        }
    }

    /**
     * Copies saved custom values into controls marked clicked, but only for pages whose cursor
     * isStopped. Each cursor is reset before the walk and again after it, so the walk covers every
     * control and the login sequence later starts from the first one.
     */
    private void fillCustomValues() {
        CustomValue customValue = CustomValue.getInstance();

        for (Object item : ssoPages) {
            SsoItemCursor cursor = (SsoItemCursor) item;

            if (!cursor.isStopped()) {
                continue;
            }

            //填充数据
            cursor.reset();
            // Reads current and then advances, ending when current returns null past the last
            // control.
            while (true) {
                SsoControl control = cursor.current();
                if (control == null) {
                    break;
                }
                cursor.advance();

                //只对自定义项填充数据
                if (control.isClicked()) {
                    // The control's toString is the lookup key, the same key fillFormValues uses
                    // when it stores edited text.
                    control.setValue(customValue.getValue(control.toString()));
                }
            }
            cursor.reset();
        }
    }

    /**
     * Activating needs pages: it loads custom values, fills them in, shares the pages with the web
     * manager and tries a login on the current activity. Any other call, including activate with
     * null pages, clears pages, stops the login check and saves custom values.
     */
    private void applyCustomMode(boolean activate) {
        if (activate && ssoPages != null) {
            CustomValue.getInstance().load(application.getApplicationContext());
            fillCustomValues();
            if (webEnabled) {
                //拷贝登陆页面的相关数据到web管理器
                webManager.setSsoInfos(ssoPages);
            }
            startLogin();
        } else {
            // Cleared before the web manager is updated, so the web manager receives null as well.
            ssoPages = null;
            if (webEnabled) {
                webManager.setSsoInfos(ssoPages);
            }
            cancelLoginCheck();
            CustomValue.getInstance().save();
        }
    }

    // 启动设置录制线程
    private void startScheduler() {
        // Each call builds a new two-thread pool. The first PeriodicRecordTask runs at once, and
        // each later run starts 1000 ms after the previous one ends, so a slow request delays the
        // next poll rather than overlapping it.
        recordEnabled = true;
        failCount = 0;

        scheduler = java.util.concurrent.Executors.newScheduledThreadPool(2);
        scheduler.scheduleWithFixedDelay(new PeriodicRecordTask(this), 0, 1000, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones, including any UiInfoPostTask not
     * yet started; nulling the field makes a later start build a fresh pool.
     */
    private void stopScheduler() {
        recordEnabled = false;
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    // 开始自动登录检查
    private void scheduleLoginCheck() {
        // Rewinds every page cursor before posting, so the sequence starts from each page's first
        // control; loginPending is set even when no task exists.
        loginPending = true;
        if (loginCheckTask != null) {
            cancelPages();
            uiHandler.post(loginCheckTask);
        }

    }

    // 取消自动登录检查
    final void cancelLoginCheck() {
        // Only acts while a check is pending; removing the callbacks also drops a delayed post
        // that runLoginSequence made for a control delay.
        if (loginPending) {
            loginPending = false;
            if (loginCheckTask != null) {
                uiHandler.removeCallbacks(loginCheckTask);
            }
        }
    }


    // 发送录制UI
    final void sendRecordRequest() {
        // Runs on a scheduler thread and sends one idle request per call; the result code goes to
        // the handler in arg1 of a what 1 message. For 4352 the status and text are attached; for
        // 4098 arg2 carries the limit that handleServerCommand later passes to tryCapture as
        // maxLen.
        SsoSession session = new SsoSession(SsoConfig.getParam("record_url"), SsoConfig.getParam("rand_code"));
        int ret = session.sendIdle();
        android.os.Message msg = uiHandler.obtainMessage(1, ret, 0, null);

        //服务器返回错误信息
        if (ret == 4352) {
            msg.arg2 = session.getStatus();
            msg.obj = session.getMessage();
        } else if (ret == 4098) {
            // 服务器要求提交界面信息
            msg.arg2 = session.getMaxLength(); // 获取图片大小
        }

        uiHandler.sendMessage(msg);
    }

    // 打开录制界面
    final void openRecordActivity() {
        //切换到空闲模式

        setRunMode(0);
        // The new-task flag is required because the activity is started from the Application
        // context rather than from an activity.
        AuthManager.getInstance().getVpnClient().disconnect();
        AuthManager.getInstance().getVpnClient().requestSmsCode();
        //跳转到录制的界面
        Intent intent = new Intent(application.getApplicationContext(), EasyappUtilNonTransparent.class);
        intent.putExtra("EasyApp.ShowMeReason", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_FROM_BACKGROUND);
        application.startActivity(intent);
    }

    // 显示进度条
    private void showProgress(android.content.Context context, String title, String msg) {

        // Dismisses any earlier dialog first, so at most one progress dialog is tracked.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (context != null) {
            progressDialog = ProgressDialog.show((android.content.Context) activityRef.get(), UiStrings.TextsEnum.STR_PLEASE_WAIT_TITLE, UiStrings.TextsEnum.STR_LOGGING_TEXT);
        }
    }

    final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    // 处理录制线程的消息
    void handleServerCommand(android.os.Message msg) {
        // Acts on the arg1 code set by sendRecordRequest: 4097 resets the failure count; 4352
        // records a failure with status arg2 and text obj; 4098 resets the count and starts a
        // fresh capture with arg2 as maxLen.
        if (!recordEnabled) {
            Log.warn(logTag, "sso record is disable now");
            return;
        }

        Log.debug(logTag, "onServerCommand .... msg=" + msg);
        switch (msg.arg1) {
            case 4097:
                resetCaptureCount();
                break;
            case 4352:
                handleLoginFailure(msg.arg2, (String) msg.obj);

                break;
            case 4098:
                Log.debug(logTag, "SERVER_COMMAND_UI_INFO .... ");
                int maxLen = msg.arg2;
                resetCaptureCount();
                tryCapture(maxLen, true, null);
                break;
            default:
                break;
        }
    }

    /**
     * Resumes a capture that was waiting for web data; arg2 and obj are the maxLen and callback
     * that tryCapture put into its what 3 message.
     */
    void handleDelayedCapture(android.os.Message msg) {
        if (!recordEnabled) {
            Log.warn(logTag, "sso record is disable now");
            return;
        }

        Log.debug(logTag, "onDelayCaptureWebView .... msg=" + msg);
        int maxLen = msg.arg2;
        HtmlHierarchyCallback cbk = (HtmlHierarchyCallback) msg.obj;

        tryCapture(maxLen, false, cbk);
    }

    /**
     * Either captures now or defers. With initCbk true it builds a fresh HtmlHierarchyCallback and
     * asks each WebView for its hierarchy; with false it checks the callback it was given. While
     * web data is still pending it reposts itself after 200 ms; once the callback completes or
     * times out, or when no web data is needed, it calls captureActivity.
     */
    private void tryCapture(int maxLen, boolean initCbk, HtmlHierarchyCallback cbk) {
        // 进行页面控件的捕捉
        Log.debug(logTag, "tryCapture ... ");
        Activity activity = (Activity) activityRef.get();
        if (activity == null) {
            Log.error(logTag, "foreground activity is null!");
            return;
        }

        // A resumed attempt needs the callback from the first attempt, since that is what it waits
        // on.
        if (!initCbk && cbk == null) {
            Log.error(logTag, "error cbk data!!");
            return;
        }

        // Stays true when web support is off, no WebView is found or the SDK is below KitKat, so
        // the capture happens on this call.
        boolean captured = true;

        //支持web html控件获取
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView == null) {
            Log.error(logTag, "get content view fail");
            return;
        }

        //获取activity的根view
        View rootView = getRootView(activity);
        if (rootView == null) {
            Log.error(logTag, "get root view fail");
            return;
        }

        ArrayList extraViews = findCapturableViews(activity);

        java.util.ArrayList pages = new java.util.ArrayList();

        if (webEnabled) {
            ArrayList webViews = viewCollector.findWebViews(contentView, extraViews);
            if (webViews != null && webViews.size() != 0) {
                if (initCbk) {
                    //需要更新html层次结构，判断当前的sdk版本是否支持js获取
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                        Log.info(logTag, "not support js get html hierarchy on sdk:" + android.os.Build.VERSION.SDK_INT);
                    } else {
                        //发getHtmlHierarchy 命令

                        java.util.Iterator itr = webViews.iterator();
                        // One callback serves every WebView found, sized by their count and
                        // limited by captureTimeoutMs.
                        cbk = new HtmlHierarchyCallback(webViews.size(), captureTimeoutMs);
                        captured = false;


                        while (itr.hasNext()) {
                            android.webkit.WebView wv = (android.webkit.WebView) itr.next();
                            String token = "request_update_html_hierarchy_" + android.os.SystemClock.uptimeMillis();
                            Log.info(logTag, "request update html hierarchy! token:" + token);
                            webManager.evaluateScript(wv, token, cbk);
                        }

                        // Even when complete here, captured stays false, so the actual capture
                        // still happens on the delayed retry.
                        if (cbk.isComplete()) {
                            pages = webManager.getCurrentPages(webViews);
                        }
                    }
                } else {
                    if (cbk.isComplete()) {
                        captured = true;
                        pages = webManager.getCurrentPages(webViews);
                    } else if (cbk.isTimedOut()) {
                        Log.warn(logTag, "wait web page data timeout!no wait!");
                        captured = true;
                    } else {
                        Log.info(logTag, "wait web page data!!");
                        captured = false;
                    }
                }
            }
        }

        //同步模式，直接捕捉，异步模式先等待html数据
        if (captured) {
            captureActivity(contentView, rootView, extraViews, pages, maxLen);
        } else {
            final int waitMs = 200;
            Log.debug(logTag, String.format(java.util.Locale.getDefault(), "try after: %d ms", waitMs));
            android.os.Message newMsg = uiHandler.obtainMessage(3, 0, maxLen, cbk);
            // Removing older what 3 messages first keeps at most one retry queued; the callback
            // travels in obj and maxLen in arg2.
            uiHandler.removeMessages(3);
            uiHandler.sendMessageDelayed(newMsg, waitMs);
        }
    }


    /**
     * Scales the longer side down to maxLen and never enlarges. Example: a 1080x1920 bitmap with
     * maxLen 960 gives 960 / 1920 = 0.5; with maxLen 2000 it stays 1.0. A square bitmap is judged
     * by its height.
     */
    private float computeScale(Bitmap bitmap, int maxLen) {
        float scale = 1.0f;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            if (bitmap.getWidth() > maxLen)
                scale = maxLen / ((float) bitmap.getWidth());
        } else {
            if (bitmap.getHeight() > maxLen)
                scale = maxLen / ((float) bitmap.getHeight());
        }

        return scale;
    }

    /**
     * Returns null when createBitmap throws; captureActivity then keeps the unscaled bitmap and
     * sets the collector scale back to 1.
     */
    public Bitmap scaleBitmap(Bitmap bmp, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); // 长和宽放大缩小的比例
        Bitmap resizeBmp = null;
        try {
            resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        } catch (Exception e) {
            Log.error(logTag, "scale bitmap fail", e);
        }

        return resizeBmp;
    }

    // 重置获取ui信息失败次数
    private void resetCaptureCount() {
        failCount = 0;
    }

    // 集中处理录制过程中的各种错误
    private void handleLoginFailure(int type, String msg) {
        // Every call adds to the count. Type 2 stops polling and shows the number input dialog at
        // once; other types wait for the fourth failure before stopping polling and showing the
        // retry dialog. Without a foreground activity no dialog appears and polling continues.
        failCount += 1;

        switch (type) {
            case 2:
                Activity activity = (Activity) activityRef.get();
                // 弹出验证码显示Dialog
                // 动态验证码错误，需要弹出一个显示动态验证码的Dialog
                if (activity != null) {
                    stopScheduler();
                    // Polling stays stopped until onResult or onRetryResult either restarts it or
                    // logs out.
                    postFailState = 1;
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    retryPrompt = new NumberInputDialog(activity, this);
                    retryPrompt.show();
                }
                break;
            default:
                // Example: failures 1 to 3 only count, and the fourth passes the check.
                if (failCount > 3) {
                    // 弹出一个显示允许重新录制Dialog
                    // "获取不到界面数据"的提示信息
                    activity = (Activity) activityRef.get();
                    if (activity != null) {
                        stopScheduler();
                        postFailState = 2;
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        blockPrompt = new RetryDialog(activity, this);
                        blockPrompt.show();
                    }
                }
                break;
        }
    }


    /**
     * Hold the last dialog shown by handleLoginFailure; a later failure replaces the reference.
     */
    NumberInputDialog retryPrompt;
    RetryDialog blockPrompt;

    /**
     * Logs the message and shows it as a toast only when an activity is in front.
     */
    void showPostError(int type, String msg) {
        Log.error(logTag, "post fail,error：" + msg);
        Activity activity = (Activity) activityRef.get();
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    // 提交录制好的UI
    void postUiInfo(org.json.JSONObject uiInfo, Bitmap bitmap) {
        // Runs on a scheduler thread through UiInfoPostTask, so PNG compression and the upload
        // stay off the handler thread. On failure, the status goes back in arg1 of a what 2
        // message and the text in obj.
        SsoSession session = new SsoSession(SsoConfig.getParam("record_url"), SsoConfig.getParam("rand_code"));
        Log.info(logTag, "test postUIInfo:\n", uiInfo.toString());
        boolean ok = session.postUiInfo(uiInfo, compressBitmap(bitmap));

        // 如果提交不成功，弹出一个错误信息

        if (!ok) {
            String msg = session.getMessage();
            int code = session.getStatus();
            android.os.Message m = uiHandler.obtainMessage(2, code, 0, msg);
            uiHandler.sendMessage(m);
        }
    }

    /**
     * Walks window, decor view and root view, and returns null if the window or decor view is
     * missing.
     */
    private View getRootView(Activity activity) {
        assert (activity != null);

        View decorView;
        View rootView = null;
        Window window = activity.getWindow();
        if (window != null) {
            decorView = window.getDecorView();
            if (decorView != null) {
                rootView = decorView.getRootView();
            }
        }

        return rootView;
    }

    //收集当前的activity页面信息（包括截图和控件信息）
    private boolean captureActivity(View contentView, View rootView, ArrayList extraViews, ArrayList pages, int maxLen) {
        // Draws the screen, scales it to maxLen, gathers control data at that scale and queues the
        // upload on the scheduler. It returns false for a missing activity, a failed draw or a
        // JSON or queueing error; the upload's own result arrives later as a what 2 message.
        Activity activity = (Activity) activityRef.get();

        Log.info(logTag, "captureCurrentActivity ...");

        if (activity == null) {
            Log.error(logTag, "foreground activity is null!");
            return false;
        }

        // 截取activity的画面
        Bitmap bm = captureBitmap(rootView, extraViews);
        if (bm == null) {
            Log.error(logTag, "get current activity screen capture fail");
            return false;
        }

        float scale = computeScale(bm, maxLen);
        Bitmap bmp = scaleBitmap(bm, scale);

        // On success the full-size bitmap is recycled and the collector uses the same scale;
        // otherwise the original is sent with scale 1.
        if (bmp != null) {
            bm.recycle();
            viewCollector.setScale(scale);


        } else {
            viewCollector.setScale(1.0f);
            bmp = bm;
        }

        // The root view's screen rectangle is given to the collector as an offset before controls
        // are collected.
        Rect rcScreen = ViewInfoCollector.getScreenRect(rootView);
        viewCollector.setOffset(rcScreen);
        JSONArray controls = viewCollector.collectViewsAndWebInfo(contentView, extraViews, pages);
        JSONObject jsonRequest = null;

        Log.info(logTag, "prepare post");
        try {
            jsonRequest = new JSONObject();
            jsonRequest.put("id", activity.getClass().getSimpleName());
            // Example: a scaled 540x960 bitmap is reported as "540x960".
            jsonRequest.put("size", String.format("%dx%d", bmp.getWidth(), bmp.getHeight()));
            jsonRequest.put("controls", controls);
            // scheduler is null once recording has stopped; the exception that follows is caught
            // below and the capture counts as failed.
            scheduler.execute(new UiInfoPostTask(this, jsonRequest, bmp));
        } catch (Exception e) {
            Log.error(logTag, "post ui info fail", e);
            return false;
        }

        return true;
    }

    // 注销当前会话，进行重新登录操作
    private void logout() {
        // Shows progress and registers an SsoAuthListener before starting the VPN logout; if the
        // logout cannot start, the dialog is dismissed at once.
        Log.info(logTag, "logout now");
        showProgress((android.content.Context) activityRef.get(), UiStrings.TextsEnum.STR_PLEASE_WAIT_TITLE, UiStrings.TextsEnum.STR_LOGGING_TEXT);
        AuthManager authManager = AuthManager.getInstance();
        VpnController vpnController = authManager.getVpnClient();

        authManager.addAuthResultListener(new SsoAuthListener(this, authManager));

        if (!vpnController.vpnLogout()) {
            Log.error(logTag, "logout vpn fail");
            dismissProgress();
        } else {
            Log.info(logTag, "logout start");
        }
    }

    // 重置期望的结果
    @Override
    public void onRetryResult(boolean state_logout) {
        // true restarts polling with a fresh failure count; false logs out so the session can be
        // rebuilt.
        postFailState = 0;
        if (state_logout) {
            startScheduler();
        } else {
            logout();
        }
    }

    @Override
    public void onResult(boolean flag) {
        // Handled the same way as onRetryResult.
        postFailState = 0;
        if (flag) {
            // 重新登录
            startScheduler();
        } else {
            logout();
        }
    }

    /**
     * PNG is lossless, so Android ignores the quality value 80; null is returned on failure and is
     * passed on to the session as is.
     */
    private byte[] compressBitmap(Bitmap bitmap) {
        assert (bitmap != null);
        java.io.ByteArrayOutputStream bitmapStream = null;
        byte[] data = null;
        try {
            bitmapStream = new java.io.ByteArrayOutputStream();
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 80, bitmapStream)) {
                Log.error(logTag, "compress bitmap fail");
            } else {
                data = bitmapStream.toByteArray();
            }
        } catch (Exception e) {
            Log.error(logTag, "compress bitmap exception", e);
        }
        return data;
    }

    // 操作指定的控件
    private boolean performControl(Activity activity, SsoControl ctrl) {
        // Finds the control under the content view, as a matching WebView for web controls or the
        // first matching native view otherwise, then acts on it; false when the view is missing or
        // the web action fails.
        assert (activity != null && ctrl != null);
        boolean ok = false;
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView == null) {
            Log.error(logTag, "find content view fail,id:" + SsoItemCursor.getActivityName(activity));
        } else {

            View view = null;

            if (ctrl.isWebView()) {
                view = viewCollector.findWebViewMatch(contentView, ctrl);
            } else {
                view = viewCollector.findFirstMatch(contentView, ctrl);
            }

            if (view == null) {
                Log.error(logTag, "find view fail,id:" + SsoItemCursor.getActivityName(activity)
                        + " control:" + ctrl + "isWebControl:" + ctrl.isWebView());
            } else {
                ok = ctrl.isWebView() ? performWebControl(ctrl, view) : performNativeControl(ctrl, view);
            }

        }

        return ok;
    }

    /**
     * Needs a WebView whose page the web manager already knows and an element matching the
     * control; otherwise it returns false, runLoginSequence stops, and LoginCheckTask tries again
     * after 500 ms.
     */
    private boolean performWebControl(SsoControl ctrl, View view) {
        boolean ok = false;

        if (!(view instanceof android.webkit.WebView)) {
            Log.error(logTag, "find control web view failed!  web view:" + view + " control:" + ctrl);
        } else {
            android.webkit.WebView webView = (android.webkit.WebView) view;
            SSOWebPage page = webManager.getCurrentPage(webView);
            if (page == null) {
                Log.info(logTag, "SSOWebPage is not ready.  web view:" + view + " control:" + ctrl);
            } else {
                SSOWebElement element = page.findElement(ctrl);

                if (element == null) {
                    Log.info(logTag, "not find control on SSOWebPage.  webPage:" + page + " web view:" + view
                            + " control:" + ctrl + " " + ctrl.getExtra());
                } else {
                    Log.info(logTag,"find web control element: "+element + " web view:" + view + " control:" + ctrl + " " + ctrl.getExtra());
                    ok = webManager.processElement(ctrl, webView, element);
                }
            }
        }

        return ok;
    }

    /**
     * Chooses the action by view type and returns true in every case, so a failed click or an
     * unknown type does not stop the login sequence.
     */
    private boolean performNativeControl(SsoControl ctrl, View view) {
        String viewType = SsoControl.getViewTypeOrButton(view);
        if (viewType.equals("button")) {
            // performClick returns false when no click listener ran; a single ACTION_UP is then
            // dispatched at the view's inner bottom-right corner. Example: a 200x80 button gets x
            // 199 and y 79.
            if (!view.performClick()) {
                int x = view.getWidth() - 1;
                int y = view.getHeight() - 1;

                android.view.MotionEvent event = android.view.MotionEvent.obtain(android.os.SystemClock.uptimeMillis(),
                        android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0);
                if (!view.dispatchTouchEvent(event)) {
                    Log.error(logTag, String.format("click button %s fail", ctrl));
                }
            }
        } else if (viewType.equals("checkbox")) {
            ((android.widget.CheckBox) view).setChecked(ctrl.isChecked());
        } else if (viewType.equals("radiobutton")) {
            ((android.widget.RadioButton) view).setChecked(ctrl.isChecked());
        } else if (viewType.equals("edittext")) {
            ((android.widget.EditText) view).setText(ctrl.getValue());
        } else if (viewType.equals("listview")) {
            ((android.widget.Spinner) view).setSelection(ctrl.getValueIndex());
        } else {
            Log.error(logTag, "view type unknown");
        }
        return true;
    }

    // 按录制的登录序列操作当前页面的控件
    final boolean runLoginSequence() {
        // Returns true when the page's sequence is finished or paused for a control delay, and
        // false for no activity, no matching page or a failed action; on false, LoginCheckTask
        // tries again 500 ms later.
        Activity activity = (Activity) activityRef.get();

        if (activity == null)
            return false;

        SsoItemCursor ssoItem = null;
        for (Object item : ssoPages) {
            if (((SsoItemCursor) item).matchesActivity(activity)) {
                ssoItem = (SsoItemCursor) item;

                break;

            }
        }


        if (ssoItem == null)
            return false;

        //获取当前序列的登陆控件，如果控件需要等待执行完成，则设置延时执行
        SsoControl ctrl;
        do {
            ctrl = ssoItem.current();
            if (ctrl == null) {
                Log.info(logTag, "login finish");
                return true;
            }


            // Non-button controls always run. Buttons are clicked only outside auto mode and once
            // allResolved holds; a skipped button still advances the cursor.
            boolean isButton = ctrl.getType().equals("button");
            //非按钮控件直接操作，按钮只在满足条件时点击
            if (!isButton || (!autoLoginMode && ssoItem.allResolved())) {
                boolean succeeded = performControl(activity, ctrl);
                if (!succeeded) {
                    Log.error(logTag, "action fail,sso ctrl:" + ctrl);
                    return false;
                }
            }

            // Advancing before the delay check makes the delayed rerun resume at the next control.
            // Example: delay 1000 posts loginCheckTask for 1000 ms and returns true, so
            // LoginCheckTask does not add its own 500 ms post.
            ssoItem.advance();
            if (ctrl.getDelay() > 0) {
                uiHandler.postDelayed(loginCheckTask, ctrl.getDelay());
                return true;
            }

        } while (true);

    }

    /**
     * Reads the window manager singleton's view list by reflection, as an array below KitKat and
     * as an ArrayList from KitKat on. Any reflection failure is printed and null returned, which
     * findCapturableViews treats as no extra windows.
     */
    public View[] getWindowViews() {
        View[] result = null;
        try {
            final Field instanceField = windowManagerClass.getDeclaredField(getWindowManagerFieldName());
            final Field viewsField = windowManagerClass.getDeclaredField("mViews");
            viewsField.setAccessible(true);
            instanceField.setAccessible(true);

            Object instance = instanceField.get(null);

            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                View[] views = (View[]) viewsField.get(instance);
                result = views;
            } else {
                ArrayList<View> views = (ArrayList<View>) viewsField.get(instance);

                return views.toArray(new View[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String getWindowManagerFieldName() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
            return "sDefaultWindowManager";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2)
            return "sWindowManager";
        return "mWindowManager";
    }


    /**
     * Rewinds every page cursor, and does nothing while pages are null.
     */
    private void cancelPages() {
        if (ssoPages != null) {
            for (Object item : ssoPages) {
                ((SsoItemCursor) item).reset();
            }
        }
    }

    // 保存表单中修改过的数据
    void fillFormValues(Activity activity) {
        // Works only in mode 1 with a page matching the activity. It compares each clicked native
        // control's text with its saved custom value, stores any change in both CustomValue and
        // the control, and saves once if anything changed or cached web values were committed.
        assert activity != null;

        if (runMode == 1) {
            SsoItemCursor ssoItem = null;
            for (Object item : ssoPages) {
                if (((SsoItemCursor) item).matchesActivity(activity)) {
                    ssoItem = (SsoItemCursor) item;
                    break;
                }
            }

            if (ssoItem != null) {
                View contentView = activity.findViewById(android.R.id.content);
                if (contentView == null) {
                    return;
                }

                View view = null;
                boolean modified = false;

                CustomValue customValue = CustomValue.getInstance();
                String value = null;
                SsoControl control = null;
                ssoItem.reset();
                while ((control = ssoItem.current()) != null) {
                    ssoItem.advance();

                    //比较输入框里面的数据是否变化，如果变化，则更新到CustomValue里面
                    if (!control.isClicked() || control.isWebView())
                        continue;

                    view = viewCollector.findFirstMatch(contentView, control);
                    if (view == null) {
                        Log.error(logTag, "find control fail,id:" + control);
                    } else {
                        // Only controls marked clicked reach this cast, so those are treated as
                        // text fields.
                        EditText editText = (EditText) view;
                        String valueId = control.toString();
                        value = customValue.getValue(valueId);
                        if (value == null)
                            value = "";
                        String textValue = editText.getText().toString();
                        if (!TextUtils.equals(value, textValue)) {

                            customValue.putValue(valueId, textValue);
                            control.setValue(textValue);
                            modified = true;
                        }


                    }
                }

                if (customValue.hasWebCache()) {
                    Log.info(logTag, "save uncommitted custom web values!");
                    modified = true;
                    customValue.commitWebCache();
                }

                // Rewound again so a later login sequence starts from the first control.
                ssoItem.reset();
                if (modified) {
                    CustomValue.getInstance().save();
                }
            }
        }

    }

    /**
     * Acts only in mode 1 and only for a page matching the current activity. A page whose
     * isAvailable is false runs in auto mode, which skips buttons, and the page timestamp is
     * recorded before the check is scheduled.
     */
    final void startLogin() {
        SsoItemCursor ssoItem = null;
        if (runMode == 1) {
            Activity activity = (Activity) activityRef.get();
            for (Object item : ssoPages) {
                if (((SsoItemCursor) item).matchesActivity(activity)) {
                    ssoItem = (SsoItemCursor) item;
                    break;
                }
            }

            if (ssoItem != null) {
                autoLoginMode = !ssoItem.isAvailable();
                Log.info(logTag, "try login");
                ssoItem.recordTimestamp();
                scheduleLoginCheck();
            }

        }
    }

    /**
     * Walks the class hierarchy looking for the named splash base class; a null activity also
     * yields true.
     */
    boolean isSplashActivity(Activity activity) {
        boolean ret = true;
        if (activity != null) {
            for (Class clz = activity.getClass(); clz != null; clz = clz.getSuperclass()) {
                if (clz.getName().equals("org.kymjs.aframe.ui.activity.BaseSplash")) {
                    return true;
                }
            }
            ret = false;
        }
        return ret;
    }

    /**
     * Keeps the window root views that isCapturable accepts; the result may be empty but is never
     * null.
     */
    private ArrayList findCapturableViews(Activity activity) {
        ArrayList alViews = new ArrayList();
        View[] views = getWindowViews();
        if (views != null) {
            for (View view : views) {
                if (isCapturable(activity, view)) {
                    alViews.add(view);
                }
            }
        }

        return alViews;
    }

    /**
     * A view qualifies when it is shown, its context (unwrapped once from a ContextThemeWrapper)
     * is the activity or its base context, and it is not the activity's own decor view, which the
     * root view capture already covers.
     */
    private boolean isCapturable(Activity activity, View view) {

        boolean capturable = false;

        //view 是否为activity管理的view
        if (view != null && view.isShown() && activity != null) {
            Context context = null;
            if (view != null) {
                context = view.getContext();
            }

            if (context instanceof ContextThemeWrapper) {
                context = ((ContextThemeWrapper) context).getBaseContext();
            }

            Context activityBaseCtx = activity.getBaseContext();
            if ((activity.equals(context) || activityBaseCtx.equals(context)) && view != activity.getWindow().getDecorView()) {
                capturable = true;
            }
        }

        return capturable;
    }

    // 截取界面，失败时返回null
    private Bitmap captureBitmap(View rootView, ArrayList views) {
        // Draws the root view and then each extra window onto one ARGB_8888 bitmap of the root
        // view's size, all at origin 0,0; any exception, such as a zero width or height, yields
        // null.
        assert rootView != null;

        Bitmap bm = null;
        try {

            bm = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            rootView.draw(canvas);


            if (views != null) {
                for (Object view : views) {
                    ((View) view).draw(canvas);
                }
            }

        } catch (Exception e) {
            Log.error(logTag, "capture activity fail", e);
            return null;
        }

        return bm;
    }

    /**
     * Pages are stored before the mode switch that fills and uses them; if the mode is already 1,
     * setRunMode does nothing, so the new pages are stored without starting another login.
     */
    @Override
    public void onSessionAuthorized(ArrayList pageInfo) {
        //登陆成功，切换到自动登陆模式
        ssoPages = pageInfo;

        setRunMode(1);
    }

    /**
     * Switching to 0 also ends whichever of recording or auto-login is active.
     */
    @Override
    public void onSessionLoggedOut() {
        //注销登陆
        setRunMode(0);
    }

    /**
     * Same effect as onSessionAuthorized, for pages supplied directly.
     */
    public void setPages(ArrayList pages) {
        ssoPages = pages;

        setRunMode(1);
    }

    /**
     * Returns false for null or empty pages; otherwise true as soon as any page cursor
     * isAnyFlagged.
     */
    public boolean hasActivePage() {
        if (ssoPages == null || ssoPages.size() == 0)
            return false;

        // Iterates a shallow copy, so a change to ssoPages during the loop does not disturb the
        // iteration.
        ArrayList tmpList = (ArrayList) ssoPages.clone();

        for (Object obj : tmpList) {
            SsoItemCursor ssoItemCursor = (SsoItemCursor) obj;
            if (ssoItemCursor != null && ssoItemCursor.isAnyFlagged()) {
                return true;
            }
        }

        return false;
    }
}
