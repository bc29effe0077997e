/*
 * Click handler for the warning text: when the warning view's type is 1 it opens the AWork login
 * screen; any other type does nothing.
 */
package com.garsadex.activitylock.view;

import android.view.View;

import com.garsadex.work.AWorkConfig;

/**
 * 点击警告文字
 *
 */
class WarningClickListener implements View.OnClickListener {

  final LockWarningView warningView;

  WarningClickListener(LockWarningView view) {
    warningView = view;
  }

  @Override
  public void onClick(View view) {
    switch (warningView.type) {
      case 1:
        AWorkConfig.startAWorkLogin(warningView.getContext());
        return;
    }
  }
}
