package com.garsadex.auth;

import android.content.Context;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.MonitorListener;

/**
 * Network gone: the authorization check pauses until it is back.
 */
class DisconnectListener implements MonitorListener {
  final AuthorManager manager;

  DisconnectListener(AuthorManager manager) {
    this.manager = manager;
  }

  @Override
  public void onEvent(Context context) {
    Log.info("AuthorManager", "network disconnected, pause author check");
    manager.timer.cancel();
  }
}
