/*
 * Forwards session-change broadcasts to SessionManager only while monitoring is on and only when
 * they come from another process.
 */
package com.garsadex.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.garsadex.bugreport.logger.Log;

class SessionReceiver extends BroadcastReceiver
{
  final SessionManager manager;

  SessionReceiver(SessionManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Log.info("SessionManager", "onReceive: " + intent + ", started=" + this.manager.monitoring);
    if ((this.manager.monitoring) && (this.manager.sessionAction.equals(intent.getAction()))) {
      // A missing extra reads as 0. Skipping matches with its own pid keeps a process from
      // reacting to its own broadcast.
      int pid = intent.getIntExtra("extra_pid", 0);
      if (Process.myPid() != pid)
        this.manager.notifySessionChanged();
    }
  }
}
