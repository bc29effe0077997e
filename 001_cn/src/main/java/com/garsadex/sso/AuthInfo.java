/*
 * Holds an SSO user name and password pair. Instances come either from the constructor or from the
 * two native factories, which build or fetch the object outside Java.
 */
package com.garsadex.sso;

/**
 * SSO认证信息
 */
public class AuthInfo {
    private String mUser;
    private String mPassword;

    /**
     * 创建认证信息对象
     */
    public AuthInfo(String user, String password) {
        mUser = user;
        mPassword = password;
    }

    /**
     * 获取SSO认证用户名
     * @return 认证用户名
     */
    public String getUser() {
        return mUser;
    }

    /**
     * 获取SSO认证密码
     * @return 认证密码
     */
    public String getPassword() {
        return mPassword;
    }

    /**
     * 创建认证信息对象
     * @param user SSO用户名
     * @param password SSO密码
     */
    public static AuthInfo create(String user, String password, String enStrRandCode) {
        // Delegates straight to native code, which also receives enStrRandCode. The Java side adds
        // no checks, so null arguments are passed through as given.
        return AuthInfo.nCreateAuthInfo(user, password, enStrRandCode);
    }

    public static AuthInfo get() {
        return nGetAuthInfo();
    }

    private native static AuthInfo nCreateAuthInfo(String user, String password,
                                                   String enStrRandCode);
    private native static AuthInfo nGetAuthInfo();
}
