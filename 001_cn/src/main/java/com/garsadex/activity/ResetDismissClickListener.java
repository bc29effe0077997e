/*
 * Dialog button handler that sends the user to the app settings, dismisses the dialog and then
 * exits the app.
 */
package com.garsadex.activity;

import android.content.DialogInterface;

class ResetDismissClickListener implements DialogInterface.OnClickListener {
  final EasyappUtil util;

  ResetDismissClickListener(EasyappUtil easyappUtil) {
    this.util = easyappUtil;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.util.openAppSettings();
    dialog.dismiss();
    this.util.exitApp();
  }
}
