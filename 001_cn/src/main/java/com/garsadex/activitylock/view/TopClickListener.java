package com.garsadex.activitylock.view;

import android.graphics.Color;
import android.view.View;

import com.garsadex.ssl.vpn.common.UiStrings;

/**
 * The "draw again" button while a new pattern is recorded: back to the first drawing.
 */
class TopClickListener implements View.OnClickListener {
    final LockPageView pageView;

    TopClickListener(LockPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onClick(View v) {
        pageView.failedCount = 0;
        pageView.message = null;
        pageView.patternView.reset();
        pageView.patternView.setEnabled(true);
        pageView.titleView.setText(UiStrings.texts.enterPatternPrompt);
        pageView.titleView.setTextColor(Color.WHITE);
        v.setVisibility(View.INVISIBLE);
    }
}
