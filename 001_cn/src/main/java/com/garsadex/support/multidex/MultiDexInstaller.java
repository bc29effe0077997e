package com.garsadex.support.multidex;

import android.content.Context;

import com.garsadex.bugreport.logger.Log;

/**
 * Loads the secondary dex files of the wrapped app through the support library's MultiDex.
 */
public class MultiDexInstaller {
    public static void install(Context context) {
        try {
            Class.forName("android.support.multidex.MultiDex").getMethod("install", Context.class).invoke(null, context);
        } catch (Exception e) {
            Log.warn("MultiDexInstaller", "MultiDex not installed: " + e);
        }
    }
}
