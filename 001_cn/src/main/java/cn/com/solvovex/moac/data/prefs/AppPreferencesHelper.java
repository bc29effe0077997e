/*
 * Keeps session and user values as strings in a private SharedPreferences file named by the
 * injected file name, and keeps the server ip in a second file with "_server" appended. Every
 * write goes through apply(), so later reads see the value at once while the disk write runs in
 * the background. Reads return an empty string for a missing key, except getServerIp, which falls
 * back to ApiEndPoint.DEFAULT_SERVER_IP. The constructor and saveServerIp both push the ip into
 * ApiEndPoint, so endpoint addresses follow the stored value from startup on.
 */
package cn.com.solvovex.moac.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.di.ApplicationContext;
import cn.com.solvovex.moac.di.PreferenceInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    private static final String TAG = "AppPreferencesHelper";

    private final SharedPreferences mPrefs;

    /**
     * The server ip lives in a file of its own, so clearData (logout) keeps it.
     */
    private final SharedPreferences mServerPrefs;

    @Inject
    public AppPreferencesHelper(@ApplicationContext Context context, @PreferenceInfo String prefFileName) {
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        mServerPrefs = context.getSharedPreferences(prefFileName + "_server", Context.MODE_PRIVATE);
        // Must come after mServerPrefs is assigned, because getServerIp reads it; this sets
        // ApiEndPoint before any caller gets this helper.
        ApiEndPoint.setServerIp(getServerIp());
    }

    @Override
    public void saveCookie(String cookie) {
        mPrefs.edit().putString("Cookie", cookie).apply();
    }

    @Override
    public String getCookie() {
        return mPrefs.getString("Cookie", "");
    }

    @Override
    public void saveUUID(String uuid) {
        mPrefs.edit().putString("uuid", uuid).apply();
    }

    @Override
    public String getUUID() {
        return mPrefs.getString("uuid", "");
    }

    @Override
    public String getTodoListIgnoreTipUsers() {
        return mPrefs.getString("TodoListIgnoreTipUsers", "");
    }

    @Override
    public void saveTodoListIgnoreTipUsers(String users) {
        mPrefs.edit().putString("TodoListIgnoreTipUsers", users).apply();
    }

    @Override
    public void saveLoginName(String loginName) {
        mPrefs.edit().putString("loginName", loginName).apply();
    }

    @Override
    public String getLoginName() {
        return mPrefs.getString("loginName", "");
    }

    /**
     * Per-name keys add a suffix to name: for name "a", this method, saveUuid and saveCookie(name,
     * cookie) use "a_cookie_url", "a_uuid" and "a_cookie".
     */
    @Override
    public void saveCookieUrl(String name, String url) {
        mPrefs.edit().putString(name + "_cookie_url", url).apply();
    }

    @Override
    public String queryCookieUrl(String name) {
        return mPrefs.getString(name + "_cookie_url", "");
    }

    @Override
    public void saveUuid(String name, String uuid) {
        mPrefs.edit().putString(name + "_uuid", uuid).apply();
    }

    @Override
    public String queryUuid(String name) {
        return mPrefs.getString(name + "_uuid", "");
    }

    @Override
    public void saveCookie(String name, String cookie) {
        mPrefs.edit().putString(name + "_cookie", cookie).apply();
    }

    @Override
    public String queryCookie(String name) {
        return mPrefs.getString(name + "_cookie", "");
    }

    @Override
    public void clearData() {
        // Drops every key in the main file, including all per-name entries and every user's device
        // token.
        mPrefs.edit().clear().apply();
    }

    @Override
    public void updateDeviceToken(String token) {
        // Key is the current user's empno plus "_deviceToken", so each employee keeps a separate
        // token; MvpApp.instance must have a current user when this runs.
        mPrefs
                .edit()
                .putString(MvpApp.instance.getCurrentUser().getEmpno() + "_deviceToken", token)
                .apply();
    }

    @Override
    public String getDeviceToken() {
        return mPrefs.getString(MvpApp.instance.getCurrentUser().getEmpno() + "_deviceToken", "");
    }

    /**
     * The ip is kept under "server_ip"; the server addresses in ApiEndPoint change at once.
     */
    @Override
    public void saveServerIp(String ip) {
        mServerPrefs.edit().putString("server_ip", ip).apply();
        ApiEndPoint.setServerIp(ip);
    }

    @Override
    public String getServerIp() {
        return mServerPrefs.getString("server_ip", ApiEndPoint.DEFAULT_SERVER_IP);
    }
}
