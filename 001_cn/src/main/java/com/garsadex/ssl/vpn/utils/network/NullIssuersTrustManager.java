/*
 * Delegates client and server certificate checks to the platform default trust manager that
 * TrustAllManager builds, throwing CertificateException when a check fails. getAcceptedIssuers
 * returns the default issuers, or null if that manager can't be created.
 */
package com.garsadex.ssl.vpn.utils.network;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class NullIssuersTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        TrustAllManager.defaultTrustManager().checkClientTrusted(certs, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        TrustAllManager.defaultTrustManager().checkServerTrusted(certs, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return TrustAllManager.defaultTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            return null;
        }
    }
}
