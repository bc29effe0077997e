package com.garsadex.activity;

/**
 * Gets the certificate file and its password chosen in CertManageDialog (when it does not log in itself).
 */
public interface CertResultListener {
    void onCertReady(String filePath, String password);
}
