/*
 * Negative dialog button handler that quits the app through WorkLoginActivity.exitApp.
 */
package com.garsadex.work;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
  final WorkLoginActivity activity;

  ExitClickListener(WorkLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.exitApp();
  }
}
