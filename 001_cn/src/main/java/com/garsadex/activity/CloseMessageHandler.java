/*
 * Handler that dismisses EasyappUtil's authView on message 291. It holds the util only weakly, so
 * a queued message does not keep it alive.
 */
package com.garsadex.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CloseMessageHandler extends Handler {

    private WeakReference utilRef;

    public CloseMessageHandler(EasyappUtil easyapp) {
        utilRef = new WeakReference(easyapp);
    }

    @Override
    public void handleMessage(Message msg) {
        EasyappUtil util = (EasyappUtil) utilRef.get();
        // Any other message code, or a util that has been collected, is ignored.
        if (msg.what != 291 || util == null) {
            return;
        }

        util.authView.dismiss();
    }
}
