package com.garsadex.ssl.easyapp;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsadex.ssl.vpn.common.CommonEnvironment;

/**
 * User names saved for a VPN server (and domain).
 */
public class CredentialStore {
    private static final CredentialStore instance = new CredentialStore();

    public static CredentialStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return CommonEnvironment.getContext().getSharedPreferences("easyapp_credentials", Context.MODE_PRIVATE);
    }

    public String getUserName(String server, String domain) {
        return prefs().getString(server + "|" + domain, null);
    }
}
