package cn.com.solvovex.moac.update.bean;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.solvovex.moac.update.UpdateHelper;

/**
 * Update settings kept in the preferences "update_sp": whether the offered version is forced,
 * the version the user ignores, and the layout of the update dialog (0 for the default one).
 */
public class UpdateSP {

    private static SharedPreferences prefs() {
        return UpdateHelper.getInstance().getContext().getSharedPreferences("update_sp", Context.MODE_PRIVATE);
    }

    public static int getDialogAlertLayout() {
        return prefs().getInt("dialog_layout", 0);
    }

    public static boolean isForced() {
        return prefs().getBoolean("forced", false);
    }

    public static void setForced(boolean forced) {
        prefs().edit().putBoolean("forced", forced).apply();
    }

    public static String getIgnore() {
        return prefs().getString("ignore", "");
    }

    public static void setIgnore(String versionCode) {
        prefs().edit().putString("ignore", versionCode).apply();
    }
}
