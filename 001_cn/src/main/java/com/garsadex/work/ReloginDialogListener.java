package com.garsadex.work;

import android.content.DialogInterface;

/**
 * Placeholder for the dialog buttons; their clicks are handled by separate view listeners.
 */
class ReloginDialogListener implements DialogInterface.OnClickListener {
  final WorkLoginActivity activity;

  ReloginDialogListener(WorkLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

  }
}
