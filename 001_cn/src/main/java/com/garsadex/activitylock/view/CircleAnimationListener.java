/*
 * Drives one pattern circle's animation: on each ValueAnimator frame it blends the fixed start and
 * end radius and offset by the animated fraction, writes them into the shared CircleState, then
 * asks the LockPatternView to redraw.
 */
package com.garsadex.activitylock.view;

import android.animation.ValueAnimator;

/**
 * 移动过程中绘制移动圆
 *
 */
class CircleAnimationListener implements ValueAnimator.AnimatorUpdateListener {

  final LockPatternView patternView;
  final CircleState state;
  final float startRadius;
  final float endRadius;
  final float startOffset;
  final float endOffset;

  CircleAnimationListener(
    LockPatternView view, CircleState s,
    float startRadius, float endRadius,
    float startOffset, float endOffset) {

    this.patternView = view;
    this.state = s;
    this.startRadius = startRadius;
    this.endRadius = endRadius;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    //根据动画当前状态值修改自定义对象属性
    float value = (Float) animation.getAnimatedValue();
    // Linear blend: fraction 0 gives the start, 1 the end; radius 10 to 20 at 0.25 gives 0.75*10 +
    // 0.25*20 = 12.5.
    state.radius = (1-value)*this.startRadius + value*this.endRadius;
    state.offset = (1-value)*this.startOffset + value*this.endOffset;
    patternView.invalidate();
  }
}
