/*
 * Pattern listener that acts only when a drawing completes: it encodes the cells with
 * PatternEncoder and hands the string to the page's submitListener; with no listener set, the
 * drawing is dropped.
 */
package com.garsadex.activitylock.view;

import java.util.List;

/**
 * 保存手势密码
 *
 */
class PatternSaveListener implements PatternListener {

  final LockPageView pageView;

  PatternSaveListener(LockPageView view) {
    pageView = view;
  }

  @Override
  public void onPatternStart() {
  }

  @Override
  public void onPatternComplete(List patternCells) {
    if (null != pageView.submitListener) {
      String pattern = PatternEncoder.encode(patternCells);
      pageView.submitListener.onSubmit(pattern);
    }
  }

  @Override
  public void onPatternReset() {
  }

  @Override
  public void onPatternProgress(List patternCells) {
  }
}
