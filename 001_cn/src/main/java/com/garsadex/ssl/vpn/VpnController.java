package com.garsadex.ssl.vpn;

import android.content.Context;

/**
 *  描述:  VPN功能接口
 */
public interface VpnController {
    /**
     * vpn初始化接口
     */
    public boolean vpnInit(long ctx, int secureMode);

    /**
     * Login entry point; the meaning of mobileAuth values is not defined by this interface.
     */
    public boolean vpnLogin(int mobileAuth);

    public int vpnQueryStatus();

    public int vpnGetRndCode();

    public String vpnGeterr();

    public boolean vpnLogout();

    public boolean vpnReset();

    /**
     * Server address and port are passed together in one string.
     */
    public void setServer(String serverAndPort);
    public void setAutoLogin(boolean autoLogin);
     /**
      * Takes an Android Context and the listener that receives the login results; called before connect.
      */
     public void init(Context context, VpnResultListener listener) throws VpnException;


    public void connect();
    public void disconnect();
    public boolean isLoggedIn();
    /** The same, under the name the lock screen calls. */
    default boolean isVpnConnected() {
        return isLoggedIn();
    }
    /**
     * Returns whether the named login parameter was accepted.
     */
    public boolean setLoginParam(String name, String value);
    public void setCallback(VpnCallback callback);
    public int getTimeout();
    public String getSessionId();
    public void clearSession();
    /** The same, under the name the aWork login calls. */
    default void clearLocalSession() {
        clearSession();
    }
    public void setDelegateExt(VpnDelegateExt delegateExt);
    public int getErrorCode();
    public int getRetryCount();

    public void requestSmsCode();
    public String getChallengeMsg();
    public boolean getSmsIsStillValid();

    public String getLoginUrl();
    /**
     * Reports the status of the access line at the given index.
     */
    public int getLineStatus(int lineIndex);
    public long getTrafficIn();
    public long getTrafficOut();
    public String getPassAuthEmm();

}
