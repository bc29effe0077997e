package com.garsadex.activitylock;

/**
 * 惰性获取 LockConfigManager 的单例
 */
final class LockConfigHolder {
    static final LockConfigManager instance = new LockConfigManager();
}
