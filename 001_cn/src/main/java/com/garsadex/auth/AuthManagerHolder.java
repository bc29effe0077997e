/*
 * Holds the lazily built singleton; JVM class initialization makes creation thread-safe.
 */
package com.garsadex.auth;

/**
 * 线程安全的单例模式的实现
 *
 */
class AuthManagerHolder {
  static final AuthManager instance = new AuthManager();
}
