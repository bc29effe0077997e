package com.garsadex.activity;

import android.content.DialogInterface;

import java.util.List;

class ListConfirmClickListener implements DialogInterface.OnClickListener {
  ListConfirmClickListener(EasyappUtil easyappUtil, List list)
  {
    this.util = easyappUtil;
    this.list = list;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog is dismissed before the permission request, so the system prompt is not hidden
    // behind it.
    dialog.dismiss();
    this.util.requestPermissionsArray(this.list);
  }

  final EasyappUtil util;
  final List list;
}
