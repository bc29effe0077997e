package com.garsadex.activitylock.view;

/**
 * Drawing state of one cell of LockPatternView; CircleAnimationListener animates it when the
 * cell is hit.
 */
class CircleState {
    float radius = 0f;
    float offset = 0f;
    boolean selected = false;
}
