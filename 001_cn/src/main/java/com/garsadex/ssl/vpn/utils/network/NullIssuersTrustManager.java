package com.garsadex.ssl.vpn.utils.network;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class NullIssuersTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] certs, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certs, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
