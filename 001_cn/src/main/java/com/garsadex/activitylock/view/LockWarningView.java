package com.garsadex.activitylock.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.ssl.vpn.common.ThemeColors;
import com.garsadex.ssl.vpn.common.UiStrings;

/**
 * The page that replaces the pattern pad of the aWork lock: mode 0 when aWork is logged out (a
 * tap on the text starts the aWork login), mode 1 when the app is used outside the work area.
 */
public class LockWarningView extends LinearLayout {
    int type;
    private final TextView titleView;
    private final TextView messageView;

    public LockWarningView(Context context, int mode) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(ThemeColors.colorDarkNavy);
        int pad = LayoutUtils.dpToPx(24f);
        setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        LayoutUtils.applyTextStyle(titleView, true);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad, 0, 0);
        LayoutUtils.applyTextStyle(messageView, false);
        addView(titleView);
        addView(messageView);
        messageView.setOnClickListener(new WarningClickListener(this));
        setMode(mode);
    }

    public void setMode(int mode) {
        if (mode == 0) {
            type = 1;
            titleView.setText(UiStrings.texts.workAppLoggedOutTitle);
            messageView.setText(UiStrings.texts.workAppLoggedOutMessage + "\n\n" + UiStrings.texts.launchWorkAppButton);
        } else {
            type = 2;
            titleView.setText(UiStrings.texts.areaErrorTitle);
            messageView.setText(UiStrings.texts.personalAreaDisallowedMessage);
        }
    }
}
