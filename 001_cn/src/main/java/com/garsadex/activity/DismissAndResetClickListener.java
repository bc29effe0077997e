/*
 * Dialog button handler that opens the app settings, closes the dialog and then exits the app, in
 * that order.
 */
package com.garsadex.activity;

import android.content.DialogInterface;

class DismissAndResetClickListener implements DialogInterface.OnClickListener {
  final EasyappUtil util;

  DismissAndResetClickListener(EasyappUtil easyappUtil) {
    this.util = easyappUtil;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.util.openAppSettings();
    dialog.dismiss();
    this.util.exitApp();
  }

}
