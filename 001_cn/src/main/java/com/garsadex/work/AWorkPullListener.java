/*
 * Callback that AWorkStartedReceiver invokes when aWork announces it has started.
 */
package com.garsadex.work;

public interface AWorkPullListener {
  public void onAWorkPulled();
}
