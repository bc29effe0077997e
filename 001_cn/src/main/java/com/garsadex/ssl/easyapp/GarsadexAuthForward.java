package com.garsadex.ssl.easyapp;

/**
 * The calls into the SDK's native library: the native environment, the VPN session kept there
 * (gateway address, session id, relogin session) and the plain network checks.
 */
public class GarsadexAuthForward {
    /** Tells the native side the app's data directory. */
    public static native void initNativeEnvironment(String dataDir);

    /** Hands the logged-in gateway address and session id to the native side. */
    static native void nSetVpnSession(String vpnUrl, String twfId);

    /** op 1 stores value as the relogin session; op 0 only reads it. Returns the stored one. */
    public static native String vpnSessionCallback(int op, String value);

    public static native void nNotifySessionChanged();

    /** Whether a TCP connection to host:port can be opened. */
    public static native boolean canConnectTo(String host, short port);

    /** The name of a user's private settings file on this device. */
    public static native String generateFileName(String userId, String deviceId);
}
