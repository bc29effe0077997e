package cn.com.solvovex.moac.utils;

import android.util.Log;

/**
 * 日志输出，只在调试版本（AppConstants.DEBUG）中打印
 */
public class LogUtils {

    public static void D(String tag, String msg) {
        if (AppConstants.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void E(String tag, String msg) {
        if (AppConstants.DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void E(String tag, String msg, Exception e) {
        if (AppConstants.DEBUG) {
            Log.e(tag, String.valueOf(msg), e);
        }
    }
}
