/*
 * Class initialisation runs once, on first use of manager, so every caller gets the same
 * DeviceIDManger instance.
 */
package com.garsadex.ssl.vpn.common;

/**
 * 惰性获取 DeviceIDManger 的单例
 */
final class DeviceIdManagerHolder {
    static final DeviceIDManger manager = new DeviceIDManger();
}
