package com.garsadex.sec.screen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Blocks screenshots and screen recording: every activity of the app gets FLAG_SECURE.
 */
public class ScreenCaptureGuard implements Application.ActivityLifecycleCallbacks {
    private static boolean installed = false;

    public static synchronized void install(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!installed && app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new ScreenCaptureGuard());
            installed = true;
        }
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
