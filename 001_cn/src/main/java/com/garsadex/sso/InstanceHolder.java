package com.garsadex.sso;

/**
 * 惰性获取 SsoMonitor 的单例
 */
final class InstanceHolder {
    static final SsoMonitor instance = new SsoMonitor();
}
