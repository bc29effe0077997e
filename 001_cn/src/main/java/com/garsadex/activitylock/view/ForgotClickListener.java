package com.garsadex.activitylock.view;

import android.view.View;

class ForgotClickListener implements View.OnClickListener {
    final LockPageView pageView;

    ForgotClickListener(LockPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onClick(View v) {
        if (pageView.forgotListener != null) {
            pageView.forgotListener.onForgotPassword();
        }
    }
}
