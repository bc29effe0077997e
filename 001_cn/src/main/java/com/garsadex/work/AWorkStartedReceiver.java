/*
 * Receiver registered by PullAWorkManager.registerListener; on any broadcast it marks the manager
 * as pulled and forwards to the listener.
 */
package com.garsadex.work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garsadex.bugreport.logger.Log;

class AWorkStartedReceiver extends BroadcastReceiver {
  final PullAWorkManager manager;

  AWorkStartedReceiver(PullAWorkManager manager) {
    this.manager = manager;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Log.info("PullAWorkManager", "Get pull receiver.");
    // Set before notifying, so the listener already sees isPulled as true.
    manager.pulled = true;
    manager.listener.onAWorkPulled();
  }
}
