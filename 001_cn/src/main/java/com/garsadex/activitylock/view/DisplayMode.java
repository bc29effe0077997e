package com.garsadex.activitylock.view;

/**
 * How LockPatternView draws the pattern: while drawing and when right, or as wrong.
 */
public enum DisplayMode {
    Correct,
    Wrong
}
