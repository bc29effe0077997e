package cn.com.solvovex.moac.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class SystemUtils {

    /**
     * 设备标识（请求中的 imei），取 ANDROID_ID，取不到时为空串
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
