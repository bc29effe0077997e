/*
 * Dialog button handler that closes the dialog and then exits the app through the shared util.
 */
package com.garsadex.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
  final EasyappUtil util;

  DismissClickListener(EasyappUtil easyappUtil) {
    this.util = easyappUtil;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    this.util.exitApp();
  }
}
