package com.garsadex.ssl.vpn.common;

import android.content.Context;

/**
 * The application context that the shared stores of the SDK work in.
 */
public class CommonEnvironment {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    public static Context getContext() {
        return appContext;
    }
}
