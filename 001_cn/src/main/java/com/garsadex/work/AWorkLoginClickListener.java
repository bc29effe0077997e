/*
 * Positive dialog button handler that launches the aWork login screen from the given activity.
 */
package com.garsadex.work;

import android.view.View;

class AWorkLoginClickListener implements View.OnClickListener {
  final WorkLoginActivity activity;

  AWorkLoginClickListener(WorkLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AWorkConfig.startAWorkLogin(activity);
  }
}
