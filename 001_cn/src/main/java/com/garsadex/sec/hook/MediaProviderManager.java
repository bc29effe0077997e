/*
 * Keeps a separate media provider app running and bound while the host app is in the background.
 * start() registers a receiver for package add and remove broadcasts, checks whether the provider
 * app resolves, and schedules a first state check. Foreground tracking, the provider-started
 * broadcast and the service connection then feed messages into handleMessage. All transitions go
 * through that handler as a state machine over ServiceState. UNBOUND moves to APP_LAUNCHING or
 * SERVICE_BINDING, and each of these is guarded by a timeout message that falls back to UNBOUND
 * and rechecks.
 */
package com.garsadex.sec.hook;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.garsadex.activitylock.ActivityLockListener;
import com.garsadex.activitylock.ForegroundTracker;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.IoUtil;

/**
 * 管理公共文件库的使用
 */
public final class MediaProviderManager implements Handler.Callback {
    private static final String TAG = "MediaProviderManager";

    /**
     * Queried only to test whether the provider process answers; the cursor's contents are never
     * read.
     */
    private static final Uri versionUri = Uri.parse("content://com.garsadex.emm.providers.media/garsadex/version");

    private final Context context;

    // 是否已启动
    private boolean started = false;

    // Media Provider 是否安装
    boolean installed = false;

    // ActivityLock 已注册
    private boolean activityLockRegistered = false;

    // 当前服务绑定的状态
    ServiceState serviceState = ServiceState.SERVICE_UNBOUND;

    /**
     * new Handler(callback) binds to the constructing thread's looper, so the manager must be
     * built on a thread that has one, and handleMessage runs there.
     */
    public MediaProviderManager(Context c) {
        context = c;
        handler = new Handler(this);
    }

    /**
     * The started flag is set before the early return, so on later calls the media app's own
     * instance also does nothing.
     */
    public void start() {
        if (!started) {
            started = true;

            // 媒体应用自身不能主动有任何行为
            String packageName = context.getPackageName();
            if ("com.garsadex.emm.media".equals(packageName)) {
                return;
            }

            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            context.registerReceiver(packageReceiver, filter);

            // Cached in installed and read by every MSG_CHECK_STATE; when false, the delayed check
            // scheduled below does nothing.
            installed = isProviderInstalled();
            if (installed) {
                registerListeners();
            }

            // Force to launch the media app
            handler.sendEmptyMessageDelayed(MSG_CHECK_STATE, 500);
        }
    }

    /**
     * The activityLockRegistered flag makes repeat calls add the foreground listener and the
     * started receiver only once. unregisterListeners clears the flag so they can be registered
     * again.
     */
    final void registerListeners() {
        if (!activityLockRegistered) {
            activityLockRegistered = true;
            ForegroundTracker.getInstance().addListener(activityLockListener);

            IntentFilter filter = new IntentFilter("com.garsadex.emm.media.action.ACTION_MEDIA_PROVIDER_STARTED");
            context.registerReceiver(mediaStartedReceiver, filter);
        }
    }

    final void unregisterListeners() {
        if (activityLockRegistered) {
            activityLockRegistered = false;
            // unregisterReceiver throws if the receiver is not registered; swallowing that lets
            // the listener removal below still run.
            try {
                context.unregisterReceiver(mediaStartedReceiver);
            } catch (Exception ignored) {
            }
            ForegroundTracker.getInstance().removeListener(activityLockListener);
        }
    }

    /*
     * Process the message on Handler thread only
     */
    final Handler handler;

    /**
     * Message codes for handleMessage; describeMessage lists the same set so that logs show names.
     */
    static final int MSG_CHECK_STATE = 1;
    static final int MSG_LAUNCH_APP_TIMEOUT = 2;
    static final int MSG_APP_LAUNCHED = 3;
    static final int MSG_BIND_SERVICE_TIMEOUT = 4;
    static final int MSG_SERVICE_BOUND = 5;

    @Override
    public boolean handleMessage(Message msg) {
        // Every message is logged with the current state before dispatch, including unknown codes;
        // background is the negation of the tracker's foreground flag.
        Log.warn(TAG, describeMessage(msg.what) + ": state=%s, installed=%s, background=%s", serviceState, installed, !ForegroundTracker.getInstance().isInForeground());
        switch (msg.what) {
            case MSG_CHECK_STATE:
                // A check acts only from UNBOUND, with the provider installed and the host app in
                // the background. In any other state it is a no-op, so duplicate or late checks do
                // nothing.
                if (serviceState == ServiceState.SERVICE_UNBOUND) {
                    if (installed) {
                        if (!ForegroundTracker.getInstance().isInForeground()) {
                            // Force to launch keep alive app
                            if (!isProviderAvailable()) {
                                // 媒体应用所在进程未启动?
                                serviceState = ServiceState.APP_LAUNCHING;
                                // The timeout is posted before the launch, so a launch that never
                                // reports back returns the state to UNBOUND after 3000 ms and
                                // retries.
                                handler.sendEmptyMessageDelayed(MSG_LAUNCH_APP_TIMEOUT, 3000);
                                launchKeepAliveApp();
                            } else {
                                // The provider already answers a query, so the launch is skipped
                                // and binding starts at once, with a 2000 ms timeout.
                                serviceState = ServiceState.SERVICE_BINDING;
                                handler.sendEmptyMessageDelayed(MSG_BIND_SERVICE_TIMEOUT, 2000);
                                bindKeepAliveService();
                            }
                        }
                    }
                }
                break;
            case MSG_LAUNCH_APP_TIMEOUT:
                // Ignored unless still launching, so a timeout arriving after binding has begun
                // changes nothing.
                if (serviceState == ServiceState.APP_LAUNCHING) {
                    serviceState = ServiceState.SERVICE_UNBOUND;
                    handler.sendEmptyMessage(MSG_CHECK_STATE);
                }
                break;
            case MSG_APP_LAUNCHED:
                // Only meaningful while launching; a provider-started broadcast in any other state
                // is dropped.
                if (serviceState == ServiceState.APP_LAUNCHING) {
                    serviceState = ServiceState.SERVICE_BINDING;
                    handler.removeMessages(MSG_LAUNCH_APP_TIMEOUT);
                    handler.sendEmptyMessageDelayed(MSG_BIND_SERVICE_TIMEOUT, 2000);

                    bindKeepAliveService();
                }
                break;
            case MSG_BIND_SERVICE_TIMEOUT:
                // Example: a bind requested at time t with no connection by t+2000 ms resets the
                // state to UNBOUND. The immediate check then restarts the cycle, but only if the
                // app is still in the background.
                if (serviceState == ServiceState.SERVICE_BINDING) {
                    serviceState = ServiceState.SERVICE_UNBOUND;
                    handler.sendEmptyMessage(MSG_CHECK_STATE);
                }
                break;
            case MSG_SERVICE_BOUND:
                // SERVICE_BOUND itself is set by the connection callback; this case only cancels
                // the pending bind timeout.
                handler.removeMessages(MSG_BIND_SERVICE_TIMEOUT);
                break;
            default:
                // Unknown codes are reported as unhandled.
                return false;
        }
        return true;
    }

    /**
     * Starts the provider app through its keep-alive action. It is started as a service when the
     * manufacturer string contains xiaomi, and as an activity in a new task otherwise. Failures
     * are swallowed, and the launch timeout covers a launch that never arrives.
     */
    private void launchKeepAliveApp() {
        try {
            Intent intent = new Intent("com.garsadex.emm.media.action.ACTION_KEEP_ALIVE");
            intent.setPackage("com.garsadex.emm.media");
            if (Build.MANUFACTURER.toLowerCase().contains("xiaomi")) {
                context.startService(intent);
            } else {
                // Starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }

    private void bindKeepAliveService() {
        try {
            // Unbinding first drops any earlier binding of the same connection, so repeated bind
            // attempts do not stack. It throws when nothing is bound, and that is ignored.
            context.unbindService(serviceConnection);
        } catch (Exception ignored) {
        }

        Intent intent = new Intent("com.garsadex.emm.media.action.ACTION_KEEP_ALIVE");
        intent.setPackage("com.garsadex.emm.media");
        try {
            // BIND_AUTO_CREATE creates the service if it is not running; a bind that throws or
            // never connects is left to the bind timeout.
            context.bindService(intent, serviceConnection, Context.BIND_IMPORTANT | Context.BIND_AUTO_CREATE);
        } catch (Exception ignored) {
        }
    }

    private final ServiceConnection serviceConnection = new KeepAliveServiceConnection(this);

    /**
     * Installation is judged by whether any activity resolves the keep-alive action; this intent
     * names no package.
     */
    private boolean isProviderInstalled() {
        Intent launcherIntent = new Intent("com.garsadex.emm.media.action.ACTION_KEEP_ALIVE");
        return launcherIntent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Returns true only for a non-null cursor from the version query; a null cursor also counts as
     * unavailable.
     */
    private boolean isProviderAvailable() {
        boolean available = false;
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = cr.query(versionUri, null, null, null, null);
            available = cursor != null;
        } catch (Exception ex) {
            // provider not reachable, treat as unavailable
        } finally {
            IoUtil.closeQuietly(cursor);
        }
        return available;
    }

    /**
     * Maps a message code to its constant name for logging; unknown codes fall back to the number.
     */
    private static String describeMessage(int what) {
        switch (what) {
            case MSG_CHECK_STATE:
                return "MSG_CHECK_STATE";
            case MSG_BIND_SERVICE_TIMEOUT:
                return "MSG_BIND_SERVICE_TIMEOUT";
            case MSG_LAUNCH_APP_TIMEOUT:
                return "MSG_LAUNCH_APP_TIMEOUT";
            case MSG_SERVICE_BOUND:
                return "MSG_SERVICE_BOUND";
            case MSG_APP_LAUNCHED:
                return "MSG_APP_LAUNCHED";
            default:
                return String.valueOf(what);
        }
    }

    /**
     * The listener and the media-started receiver post their events onto this manager's handler.
     */
    private final ActivityLockListener activityLockListener = new ActivityLockListenerImpl(this);
    private final BroadcastReceiver packageReceiver = new PackageChangeReceiver(this);
    private final BroadcastReceiver mediaStartedReceiver = new MediaStartedReceiver(this);
}
