/*
 * Runs the two-stage pattern check on the lock page: failedCount 0 means the first drawing, which
 * is encoded and kept in pageView.message, while any other count compares a new drawing with that
 * stored string. A match submits the stored pattern, and a mismatch shows an error and reveals the
 * top button.
 */
package com.garsadex.activitylock.view;

import android.graphics.Color;
import android.view.View;

import com.garsadex.ssl.vpn.common.EventRecorder;
import com.garsadex.ssl.vpn.common.ThemeColors;
import com.garsadex.ssl.vpn.common.UiStrings;

import java.util.List;

/**
 * 手势密码校验
 *
 */
class PatternVerifyListener implements PatternListener {

  final LockPageView pageView;

  PatternVerifyListener(LockPageView view) {
    pageView = view;
  }

  @Override
  public void onPatternStart() {
  }

  @Override
  public void onPatternComplete(List patternCells) {
    // Fewer than four cells are rejected at either stage, before any stage logic, so neither
    // message nor failedCount changes.
    if (patternCells.size() < 4) {
      pageView.titleView.setText(UiStrings.current.patternTooShort);
      pageView.titleView.setTextColor(ThemeColors.ERROR_TEXT);
      pageView.patternView.setDisplayMode(DisplayMode.Wrong);
    } else if (0 == pageView.failedCount) {
      pageView.message = PatternEncoder.encode(patternCells);
      pageView.patternView.setDisplayMode(DisplayMode.Correct);
      // Input stays off until something re-enables the view, such as the handler's 291 case.
      pageView.patternView.setEnabled(false);
      pageView.clearPatternDelayed();
    } else {
      String pattern = PatternEncoder.encode(patternCells);
      // A mismatch leaves message and failedCount as they are, so the next try is checked against
      // the same first drawing.
      if (!pageView.message.equals(pattern)) {
        pageView.titleView.setText(UiStrings.current.patternMismatch);
        pageView.titleView.setTextColor(ThemeColors.ERROR_TEXT);
        pageView.patternView.setDisplayMode(DisplayMode.Wrong);
        pageView.topButton.setVisibility(View.VISIBLE);
        EventRecorder.record(6916, "pattern mismatch");
      } else {
        pageView.titleView.setText(UiStrings.current.patternRecorded);
        pageView.titleView.setTextColor(Color.WHITE);
        pageView.patternView.setDisplayMode(DisplayMode.Correct);
        EventRecorder.record(6915, "pattern recored");
        if (null != pageView.submitListener) {
          pageView.submitListener.onSubmit(pageView.message);
        }
      }
    }
  }

  @Override
  public void onPatternReset() {
    pageView.titleView.setTextColor(Color.WHITE);
  }

  @Override
  public void onPatternProgress(List patternCells) {
  }
}
