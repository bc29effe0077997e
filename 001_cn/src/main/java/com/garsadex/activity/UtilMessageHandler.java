/*
 * Handler that forwards VPN events to an EasyappUtil held weakly. Message 42 passes its arg1 to
 * onVpnEvent, and every other code is dropped.
 */
package com.garsadex.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class UtilMessageHandler extends Handler {

    private WeakReference utilRef;

    public UtilMessageHandler(EasyappUtil object) {
        utilRef = new WeakReference(object);
    }

    @Override
    public void handleMessage(Message msg) {
        EasyappUtil util = (EasyappUtil) utilRef.get();
        // The message is dropped once the util has been garbage collected.
        if (util == null) {
            return;
        }

        switch (msg.what) {

            case 42:
                int vpnEvent = msg.arg1;
                util.onVpnEvent(vpnEvent);
                break;

            default:
                break;
        }
    }
}
