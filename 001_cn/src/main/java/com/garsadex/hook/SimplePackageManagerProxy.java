package com.garsadex.hook;

import android.content.Context;

import com.garsadex.config.signature.SignatureManager;

/**
 * Where the SDK answers package queries about the wrapped app: its signatures come from the
 * signature source set at start.
 */
public class SimplePackageManagerProxy {
    private static final SimplePackageManagerProxy instance = new SimplePackageManagerProxy();
    private static Context context;
    private SignatureManager signatureSource;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static SimplePackageManagerProxy getInstance() {
        return instance;
    }

    public void setSignatureSource(SignatureManager source) {
        signatureSource = source;
    }
}
