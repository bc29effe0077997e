/*
 * Lets processes sharing a login notice when another process changes the session.
 * broadcastSessionChanged sends an action carrying the sender's pid. SessionReceiver reacts only
 * while monitoring is on and the pid differs, and then calls notifySessionChanged. With shared
 * login the action is common to all apps; otherwise it contains the package name and is limited to
 * this package.
 */
package com.garsadex.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;

import com.garsadex.activitylock.ReloginListener;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.config.InjectManager;
import com.garsadex.config.VpnConfig;
import com.garsadex.ssl.easyapp.GarsadexAuthForward;
import com.garsadex.ssl.vpn.common.ObjectStore;

import java.io.File;

public class SessionManager
{
  /**
   * Read by SessionReceiver. Stopping only clears this flag and leaves the receiver registered.
   */
  boolean monitoring = false;

  final String sessionAction;
  private static Context appContext;
  private boolean receiverRegistered = false;

  private final BroadcastReceiver receiver = new SessionReceiver(this);

  private final VpnConfig session;

  /**
   * Runs from the holder's static initializer on the first getInstance call, so
   * setApplicationContext must come before that. Otherwise this throws and the holder class fails
   * to initialize.
   */
  SessionManager() {
    if (appContext == null) {
      throw new IllegalStateException("MUST call setApplicationContext first");
    }

    this.session = InjectManager.getInstance().getConfig();

    if (this.session.shareLoginEnabled)
      this.sessionAction = "com.garsadex.easyapp.ACTION_SHARED_SESSION_CHANGED";
    else
      this.sessionAction = (appContext.getPackageName() + ".ACTION_PRIVATE_SESSION_CHANGED");
  }

  public static void setApplicationContext(Context context)
  {
    // A null context is ignored, and any earlier one is kept.
    if (context != null)
      appContext = context;
  }

  public static SessionManager getInstance()
  {
    return SessionManagerHolder.instance;
  }

  public void startSessionMonitor()
  {
    if (!this.monitoring) {
      Log.info("SessionManager", "startSessionMonitor " + this.sessionAction);
      // The receiver is registered at most once, so restarting after a stop only sets the flag
      // again.
      if (!this.receiverRegistered) {
        IntentFilter filter = new IntentFilter(this.sessionAction);

        appContext.registerReceiver(this.receiver, filter);
        this.receiverRegistered = true;
      }

      this.monitoring = true;
    }
  }

  public void stopSessionMonitor()
  {
    if (this.monitoring) {
      Log.info("SessionManager", "stopSessionMonitor");
      this.monitoring = false;
    }
  }

  public void broadcastSessionChanged()
  {
    Intent intent = new Intent(this.sessionAction);
    intent.putExtra("extra_pid", Process.myPid());

    if (!this.session.shareLoginEnabled) {
      intent.setPackage(appContext.getPackageName());
    }

    appContext.sendBroadcast(intent);
  }

  final void notifySessionChanged() {
    GarsadexAuthForward.nNotifySessionChanged();
    new ReloginListener().onRequestRelogin();
  }

  public static void deleteSessionFile()
  {
    File sessionFile = new File((String)ObjectStore.getInstance().get("Settings_SessionFile", "com.garsadex.easyapp.not_exist"));

    if (sessionFile.exists())
      sessionFile.delete();
  }
}
