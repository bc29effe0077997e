package com.garsadex.activity.password;

/**
 * The view of an auth dialog: a tips line, one input field and cancel/confirm buttons.
 */
public interface AuthDialogView {
    void hideSoftInput();

    void setTips(String tips);

    String getInputText();

    void setCancelCaption(String caption);
}
