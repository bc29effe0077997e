/*
 * Holds the single DeviceIdStorageManager, created on first getInstance call.
 */
package com.garsadex.ssl.vpn.common;

class DeviceIdStorageManagerHolder {

    static final DeviceIdStorageManager instance = new DeviceIdStorageManager();
}
