package com.garsadex.config.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.garsadex.ssl.vpn.common.AppSignatureUtils;

/**
 * Answers signature queries for the wrapped package: its own package gets the signatures that
 * were read at start (the original app's), other packages those the system reports.
 */
public class SignatureManager {
    private final Context context;

    public SignatureManager(Context context) {
        this.context = context;
    }

    public Signature[] getSignatures(String packageName) {
        if (packageName == null || packageName.equals(context.getPackageName())) {
            Signature[] own = AppSignatureUtils.getSignatures();
            if (own != null) {
                return own;
            }
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    packageName == null ? context.getPackageName() : packageName, PackageManager.GET_SIGNATURES);
            return info.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return new Signature[0];
        }
    }
}
