package com.garsadex.sec.screen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.garsadex.classloaderhook.ReflectionHelper;

/**
 * Blocks screenshots and screen recording: every activity of the app gets FLAG_SECURE.
 */
public class ScreenCaptureGuard implements Application.ActivityLifecycleCallbacks {
    private static boolean installed = false;

    /**
     * Called while the wrapper application attaches; the callbacks go to the application that is
     * current once the start has finished (the wrapped app's own).
     */
    public static synchronized void install(Context context) {
        if (installed) {
            return;
        }
        installed = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object app = ReflectionHelper.invokeStatic("android.app.ActivityThread", "currentApplication",
                        ReflectionHelper.EMPTY_TYPES);
                if (app instanceof Application) {
                    ((Application) app).registerActivityLifecycleCallbacks(new ScreenCaptureGuard());
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
