/*
 * Answers whether the device has an active network and whether that network is Wi-Fi, using
 * ConnectivityManager's active network. isNetworkConnected uses the context it is given, while the
 * other checks use the context held by the UpdateHelper singleton, which must already be set.
 */
package cn.com.solvovex.moac.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.solvovex.moac.update.UpdateHelper;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    //判断网络是否可用
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A network that is still connecting counts as available here, unlike in isConnected.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static NetworkInfo getNetworkInfos() {
        ConnectivityManager cm = (ConnectivityManager) UpdateHelper.getInstance().
                getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork;
    }

    public static boolean isConnected() {
        NetworkInfo activeNetwork = getNetworkInfos();
        if (null != activeNetwork) {
            return activeNetwork.isConnected();
        }
        return false;
    }

    /**
     * 判断当前是否通过WiFi连接
     */
    public static boolean isConnectedByWifi() {
        NetworkInfo activeNetwork = getNetworkInfos();
        if (null != activeNetwork) {
            if (activeNetwork.isConnected()) {
                // Only a fully connected Wi-Fi network returns true; any other connected type
                // returns false.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
            }
        }
        return false;
    }

}
