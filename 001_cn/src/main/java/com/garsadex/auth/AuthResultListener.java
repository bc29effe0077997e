package com.garsadex.auth;

/**
 * 认证结果事件
 *
 */
public interface AuthResultListener {

  /**
   * 认证初始化失败
   *
   * @param manager 认证相关的操作类
   * @return 是否处理完成，完成则结束后续的调用
   */
  boolean onVpnInitFailed(AuthManager manager);

  /**
   * 认证初始化成功
   *
   * @param manager 认证相关的操作类
   * @return 是否处理完成，完成则结束后续的调用
   */
  boolean onVpnInitSucceeded(AuthManager manager);

  /**
   * 认证失败
   *
   * @param type    当前认证类型
   * @param notes   认证失败消息
   * @param manager 认证相关的操作类
   * @return 是否处理完成，完成则结束后续的调用
   */
  boolean onAuthFailed(int type, String notes, AuthManager manager);

  /**
   * 认证成功
   *
   * @param type    当前认证类型
   * @param notes   认证成功消息
   * @param manager 认证相关的操作类
   * @return 是否处理完成，完成则结束后续的调用
   */
  boolean onAuthSucceeded(int type, String notes, AuthManager manager);

  /**
   * 取消认证
   *
   * @param manager 认证相关的操作类
   * @return 是否处理完成，完成则结束后续的调用
   */
  boolean onAuthCancelled(AuthManager manager);

  /**
   * 登出
   *
   * @param manager 认证相关的操作类
   * @return 是否处理完成，完成则结束后续的调用
   */
  boolean onAuthLoggedOut(AuthManager manager);

  /**
   * VPN 被动状态变化时
   * @param event 事件
   * @return 是否处理完成，完成则结束后续的调用
   */
  boolean onVpnEvent(int event);
}
