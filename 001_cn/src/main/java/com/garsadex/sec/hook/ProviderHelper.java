/*
 * Finds the package that owns a content provider authority by calling the activity manager through
 * reflection. The static initializer looks up hidden ActivityThread, ActivityManagerNative and
 * IActivityManager methods and the holder's info field, choosing signatures by API level. If any
 * lookup fails, all of them are left null and getPackageFromUri logs and returns null. Otherwise
 * it obtains a provider holder for the Uri's authority and reads packageName from its
 * ProviderInfo. An authority of the form user@authority is split, so the user id is passed
 * separately.
 */
package com.garsadex.sec.hook;

import android.annotation.TargetApi;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;

import com.garsadex.bugreport.logger.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ProviderHelper {
    private static final Method currentActivityThreadMethod;
    private static final Method getApplicationThreadMethod;
    private static final Method getDefaultManagerMethod;
    private static final Method getContentProviderMethod;
    private static final Field holderInfoField;
    private static String holderClassName;

    static {
        // Below O the holder is a nested class of IActivityManager; from O it is a top-level
        // class.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            holderClassName = "android.app.IActivityManager$ContentProviderHolder";
        } else {
            holderClassName = "android.app.ContentProviderHolder";
        }

        Method currentActivityThread = null;
        Method getApplicationThread = null;
        Method getDefaultManager = null;
        Method getContentProvider = null;
        Field info = null;

        // All lookups share one try block, so a single failure disables the helper instead of
        // leaving a partial set of handles.
        try {
            Class clz = Class.forName("android.app.ActivityThread");
            currentActivityThread = clz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            getApplicationThread = clz.getDeclaredMethod("getApplicationThread");
            getApplicationThread.setAccessible(true);
            clz = Class.forName("android.app.ActivityManagerNative");
            getDefaultManager = clz.getDeclaredMethod("getDefault");
            getDefaultManager.setAccessible(true);
            Class applicationClz = Class.forName("android.app.IApplicationThread");
            clz = Class.forName("android.app.IActivityManager");
            // The parameter list depends on the release: an int and a boolean from JELLY_BEAN_MR1,
            // a boolean only on JELLY_BEAN, and neither before. getPackageFromUri must pass
            // matching arguments.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getContentProvider = clz.getDeclaredMethod("getContentProvider", applicationClz, String.class, int.class, boolean.class);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getContentProvider = clz.getDeclaredMethod("getContentProvider", applicationClz, String.class, boolean.class);
            } else {
                getContentProvider = clz.getDeclaredMethod("getContentProvider", applicationClz, String.class);
            }
            getContentProvider.setAccessible(true);
            clz = Class.forName(holderClassName);
            info = clz.getDeclaredField("info");
            info.setAccessible(true);
        } catch (Exception ignored) {
            // ignore and close the usage of this API
            currentActivityThread = null;
            getApplicationThread = null;
            getDefaultManager = null;
            getContentProvider = null;
            info = null;
        }

        // The static finals can be assigned only once, which is why the lookups fill locals first
        // and copy them here.
        currentActivityThreadMethod = currentActivityThread;
        getApplicationThreadMethod = getApplicationThread;
        getDefaultManagerMethod = getDefaultManager;
        getContentProviderMethod = getContentProvider;
        holderInfoField = info;
    }

    public static String getPackageFromUri(Uri uri) {
        // Checking one handle is enough because the catch nulls all of them together.
        if (currentActivityThreadMethod != null) {
            try {
                Object activityThread = currentActivityThreadMethod.invoke(null);
                Object applicationThread = getApplicationThreadMethod.invoke(activityThread);
                Object activityManager = getDefaultManagerMethod.invoke(null);

                Object holder = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    holder = getContentProviderMethod.invoke(activityManager,
                            applicationThread, authorityWithoutUser(uri.getAuthority()), userIdFromAuthority(uri.getAuthority()), false);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder = getContentProviderMethod.invoke(activityManager,
                            applicationThread, uri.getAuthority(), false);
                } else {
                    holder = getContentProviderMethod.invoke(activityManager, applicationThread, uri.getAuthority());
                }

                if (holder != null) {
                    ProviderInfo info = (ProviderInfo) holderInfoField.get(holder);
                    if (info != null) {
                        return info.packageName;
                    } else {
                        Log.error("ProviderHelper", "get info field failed");
                    }
                } else {
                    Log.error("ProviderHelper", "get ContentProviderHolder failed");
                }
            } catch (Exception e) {
                Log.error("ProviderHelper", "getPackageFromUri failed", e);
            }
        } else {
            Log.error("ProviderHelper", "Not init yet or init failed");
        }

        return null;
    }

    /**
     * Drops everything up to the last '@'; with no '@', lastIndexOf gives -1 and the whole string
     * is kept.
     */
    private static String authorityWithoutUser(String auth) {
        if (auth == null) return null;
        return auth.substring(auth.lastIndexOf('@') + 1);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static int userIdFromAuthority(String auth) {
        // Without a user prefix, the hashCode of this process's UserHandle serves as the user id.
        return parseUserId(auth, android.os.Process.myUserHandle().hashCode());
    }

    /**
     * A prefix before the last '@' that is not an integer yields -10000, not the default. Example:
     * "abc@media" logs a warning and returns -10000, while "media" returns defaultUserId.
     */
    private static int parseUserId(String auth, int defaultUserId) {
        if (auth != null) {
            int end = auth.lastIndexOf('@');
            if (end != -1) {
                String userId = auth.substring(0, end);
                try {
                    return Integer.parseInt(userId);
                } catch (NumberFormatException nfe) {
                    Log.warn("ProviderHelper", "Error parsing userId.", nfe);
                    return -10000;
                }
            }
        }
        return defaultUserId;
    }
}
