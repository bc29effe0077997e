package com.garsadex.sso;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The main-thread side of the SSO recorder: 1 the server's answer to the recording, 2 a failed
 * post of the page, 3 the next wait for the web pages' data.
 */
class SsoHandler extends Handler {
    final SsoMonitor monitor;

    SsoHandler(SsoMonitor monitor) {
        super(Looper.getMainLooper());
        this.monitor = monitor;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                monitor.handleServerCommand(msg);
                break;
            case 2:
                monitor.showPostError(msg.arg1, (String) msg.obj);
                break;
            case 3:
                monitor.handleDelayedCapture(msg);
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
