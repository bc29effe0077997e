/*
 * Routes looper messages to an EasyappUtil held through a weak reference. Code 1 finalizes the VPN
 * session, code 2 shows a session error dialog, and any other code goes to Handler's default
 * handling.
 */
package com.garsadex.activity;

import android.os.Handler;
import android.os.Message;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.UiStrings;

import java.lang.ref.WeakReference;

class EasyappMessageHandler extends Handler {

    private final WeakReference utilRef;

    public EasyappMessageHandler(EasyappUtil object) {
        utilRef = new WeakReference(object);
    }

    @Override
    public void handleMessage(Message msg) {

        EasyappUtil util = (EasyappUtil) utilRef.get();
        // If the util has been garbage collected, the message is dropped with a warning instead of
        // being dereferenced.
        if (util == null) {
            Log.warn("EasyappUtil", "EasyappUtil has been destructed");
            return;
        }

        switch (msg.what) {
            case 1:
                util.finalizeVpnSession();
                break;

            case 2:
                util.showAuthError(1, UiStrings.Texts.sessionTitle,
                        UiStrings.Texts.sessionMessage);
                break;

            default:
                super.handleMessage(msg);
                break;
        }
    }
}
