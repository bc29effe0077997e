package com.garsadex.ssl.vpn.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean flags of the SDK kept across starts.
 */
public class SharedPrefs {
    private static SharedPreferences prefs() {
        return CommonEnvironment.getContext().getSharedPreferences("easyapp_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void putBoolean(String key, Boolean value) {
        prefs().edit().putBoolean(key, value != null && value).apply();
    }
}
