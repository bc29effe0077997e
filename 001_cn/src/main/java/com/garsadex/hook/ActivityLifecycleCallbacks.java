package com.garsadex.hook;

import android.app.Application;

/**
 * The activity lifecycle callbacks that the SDK registers with the wrapped application.
 */
public interface ActivityLifecycleCallbacks extends Application.ActivityLifecycleCallbacks {
}
