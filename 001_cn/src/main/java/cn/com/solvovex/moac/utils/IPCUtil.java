package cn.com.solvovex.moac.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 与其他应用之间的调用：检查是否安装、安装随包的安装包、带账号打开其页面
 */
public class IPCUtil {

    /** 随应用打包在 assets 中的渝心安装包 */
    private static final String YUXIN_APK = "yuxin.apk";

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 把 assets 中的安装包复制到下载目录并打开安装界面；包里没有安装包时什么也不做
     */
    public static void prepareInstall(Context context) {
        File apk = new File(FileUtils.getDownloadFileDir(context), YUXIN_APK);
        try (InputStream in = context.getAssets().open(YUXIN_APK); OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogUtils.E("IPCUtil", "prepareInstall: no " + YUXIN_APK, e);
            return;
        }
        FileUtils.installApk(context, apk.getAbsolutePath(), null);
    }

    /**
     * 打开另一个应用的页面，并把本应用的 appkey 和账号数据交给它
     */
    public static void openActivity(Activity activity, String packageName, String className, String account) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        intent.putExtra("appkey", AppConstants.KEY_YUXIN);
        intent.putExtra("account", account);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
