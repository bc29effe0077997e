/*
 * Reacts to aWork's login-state broadcast, registered through
 * AWorkConfig.registerLoginStateReceiver. It first resets the invalid-session mark when aWork
 * reports a usable session. It then routes by the top activity tracked by ActivityLock: a log line
 * only while in the background, a recheck on an open WorkLoginActivity, nothing on other auth
 * screens, and otherwise a new WorkLoginActivity prompt.
 */
package com.garsadex.work;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garsadex.activity.BaseAuthActivity;
import com.garsadex.activitylock.ActivityLock;
import com.garsadex.bugreport.logger.Log;

class AWorkLoginStateReceiver extends BroadcastReceiver {
  final AWorkConfig config;

  AWorkLoginStateReceiver(AWorkConfig awConfig) {
    config = awConfig;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent != null && "com.garsadex.action.ACTION_WORK_LOGIN_STATE_CHANGED".equals(intent.getAction())) {
      if (config.isSessionExpired()) {
        // This runs only when the current twf id already differs from the marked one, so dropping
        // the stale mark cannot hide a usable session later.
        config.invalidSession = null;
      }

      Activity topActivity = ActivityLock.getInstance().getTopActivity();
      Log.debug("WorkConfig", "topActivity = " + topActivity);
      if (topActivity == null) {
        Log.debug("WorkConfig", "wait until go into foreground, then relogin");
      } else if (topActivity instanceof WorkLoginActivity) {
        ((WorkLoginActivity) topActivity).checkLoginAndFinish();
      } else if (topActivity instanceof BaseAuthActivity) {
        // do nothing.
      } else {
        Intent loginIntent = new Intent(topActivity, WorkLoginActivity.class);
        loginIntent.putExtra("extra_start_easyapp_if_awork_loggedin", //
                config.loginType == 2);
        loginIntent.putExtra("EasyApp.ShowMeReason", 1);
        // SINGLE_TOP avoids stacking a second prompt when one is already on top.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_FROM_BACKGROUND);
        topActivity.startActivity(loginIntent);
      }
    }
  }
}
