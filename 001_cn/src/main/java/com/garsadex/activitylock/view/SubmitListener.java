package com.garsadex.activitylock.view;

/**
 * Takes the pattern that the user drew, encoded by PatternEncoder.
 */
public interface SubmitListener {
    void verifyPattern(String pattern);

    /** The same, under the name the pattern listeners call. */
    default void onSubmit(String pattern) {
        verifyPattern(pattern);
    }
}
