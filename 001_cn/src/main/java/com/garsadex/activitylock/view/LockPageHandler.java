/*
 * Runs lock-page UI updates on the handler's thread, holding the LockPageView only weakly so a
 * queued message neither keeps the view alive nor touches it after it is collected.
 */
package com.garsadex.activitylock.view;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.garsadex.ssl.vpn.common.UiStrings;

import java.lang.ref.WeakReference;

/**
 * 解锁界面UI事件处理
 */
class LockPageHandler extends Handler {
  private WeakReference viewRef;

  public LockPageHandler(LockPageView view) {
    viewRef = new WeakReference(view);
  }

  @Override
  public void handleMessage(Message msg) {
    LockPageView pageView = (LockPageView) viewRef.get();
    if (null == pageView) {
      return;
    }

    switch (msg.what) {
      // Code 291 clears the drawing and re-enables input; failedCount 1 makes
      // PatternVerifyListener compare the next pattern with the stored one.
      case 291:
        pageView.patternView.reset();
        pageView.titleView.setText(UiStrings.current.drawPatternAgain);
        pageView.titleView.setTextColor(Color.WHITE);
        pageView.patternView.setEnabled(true);
        pageView.failedCount = 1;
        return;
    }
  }
}
