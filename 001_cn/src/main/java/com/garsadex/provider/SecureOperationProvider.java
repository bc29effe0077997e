/*
 * Exposes two operations through ContentProvider.call: returning this app's package signatures,
 * and starting a background clear of secure data for permitted callers. onCreate caches the
 * context, activity manager, signature source and package name, so call depends on onCreate having
 * run first. Clearing needs the config flag allowClearSecureData and a caller whose package equals
 * one of two fixed names. The caller is found with getCallingPackage on API 19 and later, and
 * otherwise by matching the Binder caller's pid against running processes. The query, getType,
 * insert, delete and update methods return null or 0 and change nothing.
 */
package com.garsadex.provider;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.config.InjectManager;
import com.garsadex.config.signature.SignatureManager;
import com.garsadex.classloaderhook.HookedApplication;

import java.util.List;

public class SecureOperationProvider extends ContentProvider {

    final static String SP_NAME = "SecureOperationProvider";
    private ActivityManager            activityManager;
    private SignatureManager   signatureProvider;
    private String            packageName;
    Context                   appContext;

    @Override
    public boolean onCreate() {
        appContext = getContext();
        activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        signatureProvider = HookedApplication.getInstance().getContextWrapper();
        packageName = HookedApplication.getInstance().getBaseContext().getPackageName();
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Log.info(SP_NAME, "calling " + method);

        Bundle result;
        // Any method name other than the two handled here, or a clear request that fails the
        // caller check, falls through to super.call.
        if ("get_signatures".equals(method)) {
            result = new Bundle();
            // Signatures are looked up for this app's own base package name, not for the caller's
            // package.
            result.putParcelableArray("signatures", signatureProvider.getSignatures(packageName));
        } else if ("clear_secure_data".equals(method) && isCallerAllowed()) {
            // The clear runs on a new thread so call returns at once; the Bundle returned is the
            // base class result and says nothing about whether the clear succeeded.
            new Thread(new ClearDataTask(this)).start();
            result = super.call(method, arg, extras);
        } else
            result = super.call(method, arg, extras);

        return result;
    }

    private boolean isCallerAllowed() {
        boolean allowed = false;
        // With the config flag off, allowed stays false and the caller package is never looked up.
        if (InjectManager.getInstance().getConfig().allowClearSecureData) {
            String callingPackage = getCallingPackageName();
            allowed = "com.garsadex.vpn.client.awork.std".equals(callingPackage)
                    || "com.garsadex.vpn.client.awork".equals(callingPackage);
        }
        return allowed;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String getCallingPackageName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getCallingPackage();
        } else {
            // Before API 19, resolve the caller through its process id
            int pid = Binder.getCallingPid();
            List<ActivityManager.RunningAppProcessInfo> runningApps = activityManager.getRunningAppProcesses();
            if (runningApps != null) {
                for (ActivityManager.RunningAppProcessInfo info : runningApps)
                    if (info.pid == pid) {
                        // Only the first package listed for the matching process is used; if no
                        // running process has the pid, null is returned and isCallerAllowed
                        // rejects the request.
                        return info.pkgList[0];
                    }
            }
            return null;
        }
    }

    @Deprecated
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Deprecated
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Deprecated
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Deprecated
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Deprecated
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
