/*
 * Watches download-complete broadcasts in the app and redirects each finished download's file.
 * create installs two hooks: a binder proxy whose ActivityProxyHandler wraps download receivers,
 * and a handler callback whose HandlerCallbackWrapper inspects receiver messages. Both pass
 * download intents to handleDownloadComplete. That method looks the download up in
 * DownloadManager, makes sure its parent directory exists, passes the path to CryptoFilesManager
 * and may send a media-scan broadcast. The installers write their handlers into the
 * package-private fields, and installHooks relies on those fields being set during installation.
 */
package com.garsadex.sec.hook;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.classloaderhook.HookedApplication;
import com.garsadex.classloaderhook.ReflectionHelper;
import com.garsadex.hook.ProxyInvoker;
import com.garsadex.ssl.easyapp.CryptoFilesManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CameraRestrictionManager {
    /**
     * Set by HandlerHookInstaller.wrapCallback during installation, and null until then.
     */
    HandlerCallbackWrapper handlerHook;
    /**
     * Set by ActivityHookInstaller.createHandler during installation, and null until then.
     */
    ActivityProxyHandler activityProxy;
    private DownloadManager downloadManager;
    private Object activityRecords;
    private SyncMapHolder receiverRegistry;

    protected CameraRestrictionManager(Context context) {
        handlerHook = null;
        activityProxy = null;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // activityRecords is still null at this point, so the reflective lookup always runs here.
        activityRecords = getActivityRecords();
        receiverRegistry = new SyncMapHolder();
    }

    /**
     * Returns null if either hook fails to install, so callers must check for null.
     */
    public static CameraRestrictionManager create(Context context) {
        CameraRestrictionManager manager = new CameraRestrictionManager(context);
        if (!manager.installHooks()) {
            return null;
        }

        return manager;
    }

    /**
     * Order matters because each enable call dereferences the field its installer has just filled.
     * A hook that never created its handler throws a NullPointerException, which the catch turns
     * into false. If the handler hook fails afterwards, the activity hook is already enabled.
     */
    private boolean installHooks() {
        boolean ret = true;
        try {

            ProxyInvoker.installProxyHook(new ActivityHookInstaller(this));
            activityProxy.setHookEnabled(true);
            ProxyInvoker.installCallbackHook(new HandlerHookInstaller(this));
            handlerHook.setEnabled(true);
        } catch (Exception e) {
            Log.error("CameraRestrictionManager", "installHook failed", e);
            ret = false;
        }

        return ret;
    }

    /**
     * Caches the ActivityThread's mActivities object. A reflection failure logs and returns null,
     * and a later call tries again.
     */
    private Object getActivityRecords() {
        if (activityRecords != null) {
            return activityRecords;
        }

        try {
            Class clz = Class.forName("android.app.ActivityThread");
            Method m = clz.getDeclaredMethod("currentActivityThread", (Class[]) null);
            m.setAccessible(true);
            Object thread = m.invoke(null);
            Field f = clz.getDeclaredField("mActivities");
            f.setAccessible(true);
            activityRecords = f.get(thread);
        } catch (Exception e) {
            Log.error("CameraRestrictionManager", "getActivityArray failed, e = " + e);
        }
        return activityRecords;
    }

    /**
     * Reads the intent field of ActivityThread$ReceiverData from the message payload. Any
     * reflection failure, including a payload of another type, returns null.
     */
    Intent getReceivedIntent(Object receivedData) {
        Class receiverDataClazz;
        try {
            receiverDataClazz = Class.forName("android.app.ActivityThread$ReceiverData");
            Field f = ReflectionHelper.findField(receiverDataClazz, "intent");
            return (Intent) f.get(receivedData);
        } catch (Exception e) {
            Log.error("CameraRestrictionManager", "getRecieveIntent failed, e = " + e);
            return null;
        }
    }

    void handleDownloadComplete(Intent intent) {
        // A missing extra gives -1, and the method returns before querying.
        long filterId = intent.getLongExtra("extra_download_id", -1L);
        if (filterId < 0) {
            return;
        }

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(filterId);
        Cursor cursor = null;
        try {

            cursor = downloadManager.query(query);

            if (cursor == null) {
                return;
            }

            // Only the first row is read, and an empty result only logs a warning.
            if (cursor.moveToFirst()) {
                String pathName = cursor.getString(cursor.getColumnIndex("local_filename"));
                if (!TextUtils.isEmpty(pathName)) {

                    // A path with no registry entry uses type 0, and needsMediaScan on that type
                    // decides whether the broadcast below is sent.
                    RedirectEntry registryEntry = RedirectRegistry.findEntry(pathName);
                    int type = 0;
                    if (registryEntry != null) {
                        type = registryEntry.type;
                    }

                    RedirectRegistry.getRedirectType(type);
                    boolean needBroadcast = RedirectRegistry.needsMediaScan(type);

                    Log.info("CameraRestrictionManager", "download pathname is: " + pathName);

                    // Missing parent directories are created before the path is passed to
                    // redirectFilepath.
                    File dir = new File(pathName).getParentFile();
                    if (!dir.exists()) {
                        Log.info("CameraRestrictionManager", "redirect not exist! mkdir redirect dir: " + dir);
                        boolean ret = dir.mkdirs();
                        Log.info("CameraRestrictionManager", "redirect not exist! mkdir redirect dir: " + dir + " success=" + ret);
                    }

                    CryptoFilesManager.getInstance().redirectFilepath(pathName, true);

                    if (!needBroadcast) {
                        return;
                    }
                    Uri data = Uri.fromFile(new File(pathName));
                    // The media-scan broadcast carries the file URI as its data and is sent from
                    // the hooked application's base context.
                    Intent broadcast = new Intent("garsadex.intent.action.MEDIA_SCAN", data);
                    HookedApplication.getInstance().getBaseContext().sendBroadcast(broadcast);


                    Log.info("CameraRestrictionManager", "SEND Broadcast :" + broadcast);
                }
            } else {
                Log.warn("CameraRestrictionManager", "cursor moveToFirst failed!");
            }
        } finally {
            // Runs on every exit, including the early returns inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
