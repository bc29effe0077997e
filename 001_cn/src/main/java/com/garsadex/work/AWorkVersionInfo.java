/*
 * Wraps the activity-lock version aWork reports, defaulting to 0 when the reply lacks it or was
 * empty.
 */
package com.garsadex.work;

import android.os.Bundle;

public class AWorkVersionInfo {
  public final int activityLockVersion;

  public AWorkVersionInfo(Bundle result) {
    activityLockVersion = result.getInt("key.int.activity_lock_version", 0);
  }

  @Override
  public String toString() {
    return String.format("{activityLockVersion=%d}", activityLockVersion);
  }
}
