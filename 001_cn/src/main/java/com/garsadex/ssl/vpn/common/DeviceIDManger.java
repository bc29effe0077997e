package com.garsadex.ssl.vpn.common;

/**
 * The single device-id manager; see DeviceIdManagerHolder.
 */
public class DeviceIDManger {
    public static DeviceIDManger getInstance() {
        return DeviceIdManagerHolder.manager;
    }
}
