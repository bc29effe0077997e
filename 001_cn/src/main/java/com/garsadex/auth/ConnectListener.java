package com.garsadex.auth;

import android.content.Context;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.MonitorListener;

/**
 * Network back: the authorization check runs again at once, then at its interval.
 */
class ConnectListener implements MonitorListener {
  final AuthorManager manager;

  ConnectListener(AuthorManager manager) {
    this.manager = manager;
  }

  @Override
  public void onEvent(Context context) {
    Log.info("AuthorManager", "network connected, resume author check");
    manager.timer.reschedule(0L, manager.checkInterval);
  }
}
