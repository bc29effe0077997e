// Plain stand-in for the Weex engine's entry (not rebuilt): no JavaScript runtime is started.
package com.taobao.weex;

import android.app.Application;

public class WXSDKEngine {

    private static Application application;

    public static void initialize(Application app) {
        application = app;
    }

    public static boolean isInitialized() {
        return application != null;
    }
}
