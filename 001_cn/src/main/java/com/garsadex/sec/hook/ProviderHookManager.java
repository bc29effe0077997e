/*
 * Maps content provider authorities to AppCryptoInfo read from the owning app's manifest metadata.
 * getCryptoInfo serves from an authority cache. On a miss it rebuilds the whole map by scanning
 * installed packages. An authority still unknown after the scan is resolved to a package through
 * ProviderHelper and looked up directly. The singleton needs a Context from init before
 * getCryptoInfo is called.
 */
package com.garsadex.sec.hook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProviderHookManager {
    private static ProviderHookManager INSTANCE = new ProviderHookManager();
    /**
     * Replaced as a whole and never changed after it is published; reads and the swap both happen
     * under cacheLock.
     */
    private Map providerCache = new HashMap();
    private final Object cacheLock = new Object();
    private Context context = null;

    private ProviderHookManager() {
    }

    public static ProviderHookManager getInstance() {
        return INSTANCE;
    }

    public ProviderHookManager init(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Every authority of a package that has providers maps to one shared AppCryptoInfo, which is
     * null when the package has no metadata.
     */
    public static Map collectProviderCryptoInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pkgs = packageManager.getInstalledPackages(
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);

        Map result = new HashMap();

        int pkgCount = pkgs.size();
        for (int i = 0; i < pkgCount; ++i) {
            PackageInfo pi = pkgs.get(i);
            ProviderInfo[] infoArray = pi.providers;
            if (infoArray != null && infoArray.length != 0) {
                AppCryptoInfo cryptoInfo = readCryptoInfo(pkgs.get(i).applicationInfo);
                for (ProviderInfo info : infoArray) {
                    // The raw authority string is stored as well, so "a;b" yields keys "a;b", "a"
                    // and "b"; empty pieces are skipped.
                    result.put(info.authority, cryptoInfo);

                    String authorities = info.authority;
                    if (authorities != null && authorities.contains(";")) {
                        String[] authListArray = authorities.split(";");
                        for (String a : authListArray) {
                            if (a != null && a.length() > 0) {
                                result.put(a, cryptoInfo);
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns null for a null context, an empty package name, an unknown package or an app without
     * metadata.
     */
    public static AppCryptoInfo getCryptoInfoForPackage(Context context, String packageName) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                return readCryptoInfo(ai);
            } catch (PackageManager.NameNotFoundException e) {
                Log.error("SecureProviderManager", "get application info failed", e);
            }
        }
        return null;
    }

    public static AppCryptoInfo readCryptoInfo(ApplicationInfo info) {
        if (info != null && info.metaData != null) {
            String fileCryptoEnable = info.metaData.getString("com.garsadex.easyapp.file_crypto_enable");
            String fileSeparateEnable = info.metaData.getString("com.garsadex.easyapp.file_separate_enable");
            AppCryptoInfo cryptoInfo = new AppCryptoInfo();
            // A flag is on only when its metadata value is the string "1"; a missing key or any
            // other value gives false.
            cryptoInfo.fileCryptoEnabled = TextUtils.equals(fileCryptoEnable, "1");
            cryptoInfo.fileSeparateEnabled = TextUtils.equals(fileSeparateEnable, "1");
            return cryptoInfo;
        }
        return null;
    }

    /**
     * A null cache entry, including a null stored by the scan, counts as a miss, so such an
     * authority triggers a full rescan on every call.
     */
    public AppCryptoInfo getCryptoInfo(Uri uri) {
        String authority = uri.getAuthority();

        AppCryptoInfo result;
        synchronized (cacheLock) {
            result = (AppCryptoInfo) providerCache.get(authority);
            if (result != null) return result;
        }

        // The scan runs outside the lock, so concurrent misses may each scan; each one publishes a
        // complete map, and the last swap stays.
        Map newCache = collectProviderCryptoInfo(this.context);
        result = (AppCryptoInfo) newCache.get(authority);
        if (result == null) {
            // Covers authorities that match no declared provider key, such as one carrying a user
            // prefix. A found result is added to the new map before it is published.
            String packageName = ProviderHelper.getPackageFromUri(uri);
            result = getCryptoInfoForPackage(this.context, packageName);
            if (result != null) {
                newCache.put(authority, result);
            }
        }

        // Even a lookup that found nothing replaces the cache with the fresh scan.
        synchronized (cacheLock) {
            providerCache = newCache;
        }

        return result;
    }
}
