/*
 * Stores a non-null result as ssoCookies, marks the SSO fetch done and calls completeIfReady. A
 * null result still marks the fetch done.
 */
package com.garsadex.activity;

import com.garsadex.callback.Listener;

import java.util.ArrayList;

class DataLoadedCallback implements Listener {
  final EasyappUtil util;

  DataLoadedCallback(EasyappUtil easyappUtil) {
    this.util = easyappUtil;
  }

  @Override
  public void onEvent(Object result)
  {
    if (result != null)
      this.util.ssoCookies = ((ArrayList)result);
    this.util.ssoFetchDone = true;
    this.util.completeIfReady();
  }
}
