/*
 * Decides which apps and intents the share policy treats as allowed, ignored or special. The
 * constructor seeds two sets. It adds the settings app and the two awork packages to the caller's
 * systemPackages. It builds ignoredPackages fresh from the home app, the settings app and several
 * fixed packages. isAllowed combines isPackageIgnored and isPackageAllowed. Both read the same
 * flags bits and consult hasVpnMetaData.
 */
package com.garsadex.sec.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PackageFilter {
    /**
     * The caller's set is added to directly, so it must be mutable and non-null, or the
     * constructor fails.
     */
    private final Set systemPackages;
    private final Set ignoredPackages;
    private final PackageManager packageManager;
    private final String ownPackage;
    private final Context context;
    /**
     * Read only through masks 1, 2, 4 and 8. Bits 2 and 8 feed isPackageIgnored and bits 1 and 4
     * feed isPackageAllowed, each pair split by whether a package carries the vpn meta-data.
     */
    private final int flags;

    public PackageFilter(Context context, int flags, Set systemPackages) {
        this.context = context;
        this.flags = flags;
        this.packageManager = this.context.getPackageManager();
        this.ownPackage = context.getPackageName();
        String aworkStdPackage = "com.garsadex.vpn.client.awork.std";
        String aworkPackage = "com.garsadex.vpn.client.awork";
        this.systemPackages = systemPackages;
        this.ignoredPackages = new HashSet(8);
        // Both package lookups run at construction, so the sets reflect the apps installed when
        // the filter is built.
        String settingsPackage = this.getSettingsPackage();
        if(settingsPackage != null) {
            this.systemPackages.add(settingsPackage);
        }

        String homePackage = this.getHomePackage();
        if(homePackage != null) {
            this.ignoredPackages.add(homePackage);
        }

        // The awork packages also go into the ignored set. Because isAllowed checks that set
        // first, they are never allowed as targets.
        this.systemPackages.add(aworkStdPackage);
        this.systemPackages.add(aworkPackage);
        this.ignoredPackages.add(aworkStdPackage);
        this.ignoredPackages.add(aworkPackage);
        this.ignoredPackages.add("com.garsadex.vpn.client.phone");
        this.ignoredPackages.add("com.garsadex.vpn.client.tablet");
        this.ignoredPackages.add("com.android.systemui");
        if(settingsPackage != null) {
            this.ignoredPackages.add(settingsPackage);
        }

        this.ignoredPackages.add("com.miui.securitycenter");
    }

    /**
     * True for any intent that is not MAIN plus LAUNCHER. For example, MAIN with only category
     * HOME gives true, while MAIN with LAUNCHER gives false. A null intent gives false.
     */
    public boolean isNonLauncherIntent(Intent intent) {
        if(intent == null) {
            return false;
        } else {
            String action = intent.getAction();
            Set categories = intent.getCategories();
            return !"android.intent.action.MAIN".equals(action) || categories == null || !categories.contains("android.intent.category.LAUNCHER");
        }
    }

    /**
     * Same test against HOME, except that the permission-request and HwChangeButton actions report
     * false, like null.
     */
    public boolean isNonHomeIntent(Intent intent) {
        if (intent == null) {
            return false;
        } else {
            String action = intent.getAction();
            // 权限的intent
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(action) ||
                    // 华为的intent
                "com.huawei.intent.action.HwChangeButton".equals(action)) {
                return false;
            } else {
                Set categories = intent.getCategories();
                return !"android.intent.action.MAIN".equals(action) || categories == null || !categories.contains("android.intent.category.HOME");
            }
        }
    }

    /**
     * A package is ignored when empty, when it is our own, when it is in the fixed set, or for
     * every package when flags has both 2 and 8. Otherwise bit 8 decides for meta-data packages
     * and bit 2 for the rest. For example, flags 2 with a plain package gives true, and flags 8
     * gives false. The own package is ignored here, so isAllowed rejects it.
     */
    public boolean isPackageIgnored(String packageName) {
        return TextUtils.isEmpty(packageName)||
                this.ownPackage.equals(packageName)||
                (this.flags&2)!=0&&(this.flags&8)!=0||
                this.ignoredPackages.contains(packageName)||
                (this.hasVpnMetaData(packageName)?(this.flags&8)!=0:(this.flags&2)!=0);
    }

    /**
     * A package passes at once when it is our own, when bits 1 and 4 are both set, or when it is
     * in systemPackages. With systemOrVpnOnly it must be a system app or carry the meta-data.
     * Without it, bit 4 decides for meta-data packages and bit 1 for the rest.
     */
    public boolean isPackageAllowed(String packageName, boolean systemOrVpnOnly) {
        return this.ownPackage.equals(packageName) || ((this.flags & 1) != 0 && (this.flags & 4) != 0) || this.systemPackages.contains(packageName) || (systemOrVpnOnly?this.isSystemApp(packageName) || this.hasVpnMetaData(packageName):(this.hasVpnMetaData(packageName)?(this.flags & 4) != 0:(this.flags & 1) != 0));
    }

    public boolean isMessagingIntent(Intent intent) {
        if(intent == null) {
            return false;
        } else {
            String action = intent.getAction();
            // Since && binds tighter than ||, the data-null check guards every getScheme call for
            // send-to and send-multiple, and only those actions need an sms, smsto, mms or mmsto
            // URI.
            return "android.intent.action.DIAL".equals(action) || "android.intent.action.CALL".equals(action) || ("android.intent.action.SENDTO".equals(action) || "android.intent.action.SEND_MULTIPLE".equals(action)) && intent.getData()!= null && ("sms".equals(intent.getData().getScheme()) || "smsto".equals(intent.getData().getScheme()) || "mms".equals(intent.getData().getScheme()) || "mmsto".equals(intent.getData().getScheme())) || "android.intent.action.VIEW".equals(action) && "vnd.android-dir/mms-sms".equals(intent.getType()) || "com.android.keychain.CHOOSER".equals(action);
        }
    }

    private boolean isSystemApp(String packageName) {
        try {
            // An unknown package counts as not system.
            return (packageManager.getApplicationInfo(packageName, 0).flags&ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True only when the meta-data version string parses to at least 7.3, so "7.3" passes and
     * "7.2" fails. A missing key falls back to 0.0. An unknown package or an unparsable value is
     * caught and gives false.
     */
    private boolean hasVpnMetaData(String packageName) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                float version = Float.parseFloat(info.metaData.getString("com.garsadex.inject.vpn_version", "0.0"));
                if (version >= 7.3f) {
                    return true;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    private String getSettingsPackage() {
        return this.resolvePackage(new Intent("android.settings.SETTINGS"));
    }

    private String getHomePackage() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // DEFAULT is needed because MATCH_DEFAULT_ONLY returns only activities that declare that
        // category.
        intent.addCategory("android.intent.category.DEFAULT");
        return this.resolvePackage(intent);
    }

    private String resolvePackage(Intent intent) {
        // The first result is taken, and no match gives null.
        List activities = this.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Both callers check for null, so an empty query leaves the sets without that package.
        return activities.isEmpty()?null:((ResolveInfo)activities.get(0)).activityInfo.packageName;
    }

    /** Share intents: send, send-multiple and view of content, which the share policy filters. */
    public boolean isShareIntent(Intent intent) {
        // Messaging is checked first, so a send-multiple with an sms URI is excluded even though
        // its action matches.
        if (intent == null || isMessagingIntent(intent)) {
            return false;
        }
        String action = intent.getAction();
        return Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action)
                || Intent.ACTION_VIEW.equals(action) && intent.getData() != null
                && ("file".equals(intent.getData().getScheme()) || "content".equals(intent.getData().getScheme()));
    }

    /** Whether the shared intent hands over a file (a stream or a file/content URI). */
    public boolean readsFile(Intent intent) {
        // Any data URI other than http or https counts. So viewing a content URI reads a file,
        // while sending plain text with no stream, clip data or data does not. The intent must be
        // non-null.
        return intent.hasExtra(Intent.EXTRA_STREAM) || intent.getClipData() != null
                || intent.getData() != null && !"http".equals(intent.getData().getScheme())
                && !"https".equals(intent.getData().getScheme());
    }

    /** Whether a package may appear as a share target; a file goes only to system or secure apps. */
    public boolean isAllowed(String packageName, boolean readsFile) {
        // readsFile becomes systemOrVpnOnly. A file then goes to a non-system package without
        // meta-data only if it is in systemPackages or bits 1 and 4 are both set.
        return !isPackageIgnored(packageName) && isPackageAllowed(packageName, readsFile);
    }
}
