package com.garsadex.activitylock.view;

import android.view.View;

class SwitchUserClickListener implements View.OnClickListener {
    final LockPageView pageView;

    SwitchUserClickListener(LockPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onClick(View v) {
        if (pageView.switchUserListener != null) {
            pageView.switchUserListener.onSwitchUser();
        }
    }
}
