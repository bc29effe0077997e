package com.garsadex.sso;

/**
 * 惰性获取 CustomValue 的单例
 */
final class CustomValueHolder {
    static final CustomValue INSTANCE = new CustomValue();
}
