package com.garsadex.config;

import java.util.HashSet;
import java.util.Set;

/**
 * The options injected with the SDK: the VPN line, the login choices and the data-protection
 * switches. InjectManager fills it from the injected configuration file.
 */
public class VpnConfig {
    public String appId = "";
    public String vpnAddress = "";
    public String serverAddress = "";
    public String vpnUsername = "";
    public int authType = 2;
    public boolean vpnEnabled = false;
    public boolean authRequired = false;
    public boolean savePasswordEnabled = true;
    public boolean autoLoginEnabled = false;
    public boolean shareLoginEnabled = false;
    public boolean ssoEnabled = false;
    public boolean patternLockEnabled = false;
    public boolean hideIconEnabled = false;
    public boolean fileCryptoEnabled = false;
    public boolean fileSeparateEnabled = false;
    public boolean allowClearSecureData = false;
    public boolean clipboardIsolateEnabled = false;
    public boolean clipboardIsolateActive = false;
    public int clipboardIsolateMode = 0;
    public boolean disallowCaptureScreen = false;
    public boolean shareIsolateEnabled = false;
    public int shareIsolateMode = 0;
    public Set allowSharePackages = new HashSet();
    public String phoneBackground = "";
    public String padBackground = "";
    public String phoneBackImage = "";
    public String padBackImage = "";
}
