package com.garsadex.activitylock.view;

import java.util.List;

/**
 * Events of LockPatternView while a pattern is drawn; the lists hold the cells in order.
 */
public interface PatternListener {
    void onPatternStart();

    void onPatternReset();

    void onPatternProgress(List patternCells);

    void onPatternComplete(List patternCells);
}
