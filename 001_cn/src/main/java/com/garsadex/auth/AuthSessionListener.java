package com.garsadex.auth;

import java.util.ArrayList;

/**
 * 会话认证事件监听
 *
 */
public interface AuthSessionListener {

  /**
   * 登出，session信息需要清除
   */
  void onSessionLoggedOut();

  /**
   * 登录，session信息需要保存
   *
   * @param auth_info 认证信息
   */
  void onSessionAuthorized(ArrayList auth_info);
}
