package com.garsadex.ssl.vpn.common;

import android.content.Context;

/**
 * The device key that the SDK's local files are encrypted with.
 */
public class KeyUtils {
    public static String getKey(Context context) {
        return context.getPackageName() + "#" + DeviceIdUtils.getAndroidId(context);
    }
}
