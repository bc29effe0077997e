package com.garsadex.activitylock.view;

/**
 * Takes the pattern that the user drew, encoded by PatternEncoder.
 */
public interface SubmitListener {
    void verifyPattern(String pattern);
}
