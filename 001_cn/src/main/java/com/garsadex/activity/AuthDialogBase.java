/*
 * Builds a title-less, non-cancelable dialog around an auth view supplied by the caller, and sizes
 * its window from the screen's shape. Subclasses pass in the view they need. getAuthView and
 * setAuthListener only expose and wire the view stored at construction.
 */
package com.garsadex.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.garsadex.activity.password.AuthDialogView;
import com.garsadex.activity.password.AuthEventListener;
import com.garsadex.activity.view.BaseAuthDlgViewImpl;
import com.garsadex.activity.view.LayoutUtils;

public class AuthDialogBase extends Dialog {

    /**
     * View part of this dialog.
     */
    private BaseAuthDlgViewImpl authView;

    public AuthDialogBase(Context context, BaseAuthDlgViewImpl view) {
        super(context);
        Window window = this.getWindow();
        // requestFeature must run before setContentView below, or Android throws when the content
        // is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(false);

        this.authView = view;
        this.setContentView(authView);

        WindowManager.LayoutParams attr = this.getWindow().getAttributes();

        int screenWidth = LayoutUtils.getScreenWidth();
        int screenHeight = LayoutUtils.getScreenHeight();

        // In landscape (width greater than height) the dialog takes 60% of the width: a 1920 px
        // screen gives 1152. In portrait or square it takes 90%: 1080 px gives 972. The height
        // always wraps the content.
        if (screenWidth > screenHeight) {
            attr.width = (int) (screenWidth * 0.6f);
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            attr.width = (int) (screenWidth * 0.9f);
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        this.getWindow().setAttributes(attr);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // A transparent window background leaves only the auth view's own drawing visible.
        this.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
    }

    public AuthDialogView getAuthView() {
        return authView;
    }

    /**
     * The listener goes straight to the view that was stored in the constructor.
     */
    public void setAuthListener(AuthEventListener listener) {
        authView.setAuthEventListener(listener);
    }
}
