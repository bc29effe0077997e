/*
 * Lists the device identifier kinds the manager resolves; ANDROID_ID is the only one.
 */
package com.garsadex.ssl.vpn.common;

/**
 * 标识码类型
 */
public enum DeviceIdType {

    ANDROID_ID,;

}
