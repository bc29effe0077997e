package com.garsadex.ssl.vpn.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A private string store of the SDK (no change events, no transactions).
 */
public class KeyValueStore {
    private static SharedPreferences prefs() {
        return CommonEnvironment.getContext().getSharedPreferences("easyapp_kv", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static Object get(String key, Object defValue) {
        String value = prefs().getString(key, null);
        return value == null ? defValue : value;
    }
}
