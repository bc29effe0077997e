/*
 * Detects the aWork app, launches it through its pull action and waits for its started broadcast.
 * hasAWorkApp resolves activities for the pull action and accepts only the aWork activity in one
 * of two known packages. startPullAWork fires that action, and registerListener installs
 * AWorkStartedReceiver, which sets pulled and notifies the listener. One instance is shared
 * through PullAWorkManagerHolder.
 */
package com.garsadex.work;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

public class PullAWorkManager {

  PullAWorkManager() {
    // empty
  }

  public static PullAWorkManager getInstance() {
    return PullAWorkManagerHolder.INSTANCE;
  }

  private AWorkStartedReceiver receiver = null;

  /**
   * Set to the matched package by hasAWorkApp.
   */
  private String aWorkPackage = "";
  /**
   * set once aWork reports that it has started.
   */
  boolean pulled = false;

  public boolean isPulled() {
    return pulled;
  }

  public boolean hasAWorkApp(Context context) {
    Intent serviceIntent = new Intent("com.garsadex.action.ACTION_PULL_AWORK");
    // GET_UNINSTALLED_PACKAGES also lists packages that were uninstalled with their data kept.
    List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(serviceIntent, //
            PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_UNINSTALLED_PACKAGES);
    for (ResolveInfo resolveInfo : resolveInfos) {
      String resolvePackage = resolveInfo.activityInfo.packageName;
      // Both the activity class name and the package must match, so another app answering the same
      // action is skipped.
      if (TextUtils.equals("com.garsadex.vpn.client.awork.AWorkActivity", resolveInfo.activityInfo.name)) {
        if ("com.garsadex.vpn.client.awork".equals(resolvePackage) ||
                "com.garsadex.vpn.client.awork.std".equals(resolvePackage)) {

          aWorkPackage = resolvePackage;
          return true;
        }
      }
    }
    return false;
  }

  public void startPullAWork(Context context) {
    Intent intent = new Intent("com.garsadex.action.ACTION_PULL_AWORK");
    // NEW_TASK lets this start from a non-Activity context. If nothing handles the action,
    // startActivity throws ActivityNotFoundException, which the caller must handle.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addCategory(Intent.CATEGORY_DEFAULT);

    context.startActivity(intent);

  }

  /**
   * Set only when registerListener actually registers; the receiver calls it directly.
   */
  AWorkPullListener listener;

  public void registerListener(Context context, AWorkPullListener mListener) {
    // A second call while registered is ignored, so the first listener stays in place until
    // unregisterListener runs.
    if (receiver == null) {
      listener = mListener;
      receiver = new AWorkStartedReceiver(this);
      IntentFilter filter = new IntentFilter("com.garsadex.action.ACTION_AWORK_STARTED");
      // The application context keeps registration independent of the caller's lifecycle;
      // unregisterListener unregisters from the same context.
      context.getApplicationContext().registerReceiver(receiver, filter);
    }
  }

  public void unregisterListener(Context context) {
    if (receiver != null) {
      context.getApplicationContext().unregisterReceiver(receiver);
    }
    // Cleared in every case so a later registerListener starts fresh; pulled is not reset.
    receiver = null;
    listener = null;
  }
}
