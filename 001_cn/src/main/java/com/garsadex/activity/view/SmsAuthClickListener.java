/*
 * Forwards taps on the reget button to the SMS listener of the view, passing the view itself; it
 * does nothing when no listener is set.
 */
package com.garsadex.activity.view;

import android.view.View;

class SmsAuthClickListener implements View.OnClickListener {
    final SmsAuthViewImpl smsView;
    SmsAuthClickListener(SmsAuthViewImpl impl) {
        smsView = impl;
    }

    @Override
    public void onClick(View v) {
        if (smsView.smsAuthListener != null) {
            smsView.smsAuthListener.onRegetClick(smsView);
        }
    }

}
