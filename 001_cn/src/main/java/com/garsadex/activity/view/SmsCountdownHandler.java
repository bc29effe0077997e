/*
 * Handles the once-per-second tick messages for SmsAuthViewImpl on the handler's own thread.
 */
package com.garsadex.activity.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class SmsCountdownHandler extends Handler {
    /**
     * Holds the view weakly, so pending ticks do not keep a view alive after it is closed.
     */
    private final WeakReference viewRef;

    public SmsCountdownHandler(SmsAuthViewImpl impl) {
        viewRef = new WeakReference(impl) ;
    }

    @Override
    public void handleMessage(Message msg) {
        // Returns null once the view has been garbage collected; the tick is then dropped.
        SmsAuthViewImpl smsView = (SmsAuthViewImpl) viewRef.get();
        // Message code 1 is the tick that SmsCountdownTask sends.
        if (1 == msg.what) {
            if (smsView != null) {
                --smsView.remainingSeconds;
                smsView.updateRegetButton(smsView.remainingSeconds);
                // When the count reaches zero the timer is cancelled and set to null, so no
                // further ticks arrive and setRegetTimeout sees no active countdown.
                if (smsView.remainingSeconds == 0) {
                    if (smsView.countdownTimer != null) {
                        smsView.countdownTimer.cancel();
                    }
                    smsView.countdownTimer = null;
                }
            }
        }
    }
}
