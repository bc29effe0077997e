package cn.com.solvovex.moac.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示。成功、信息和错误三种提示前缀不同的标记，便于区分
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void shortSuccessToast(Context context, String msg) {
        showToast(context, "✔ " + msg);
    }

    public static void shortSuccessToast(Context context, int resId) {
        shortSuccessToast(context, context.getString(resId));
    }

    public static void shortInfoToast(Context context, String msg) {
        showToast(context, msg);
    }

    public static void shortInfoToast(Context context, int resId) {
        shortInfoToast(context, context.getString(resId));
    }

    public static void shortErrorToast(Context context, String msg) {
        showToast(context, "✘ " + msg);
    }

    public static void shortErrorToast(Context context, int resId) {
        shortErrorToast(context, context.getString(resId));
    }
}
