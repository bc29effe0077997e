/*
 * A receiver binder stub that ActivityProxyHandler places in front of an app's download receiver.
 * It lets the manager handle each download-complete intent, then forwards every intent to the
 * original receiver with the same arguments.
 */
package com.garsadex.sec.hook;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.garsadex.bugreport.logger.Log;

class DownloadReceiverWrapper extends android.content.IIntentReceiver.Stub {


    final ActivityProxyHandler proxy;
    private android.content.IIntentReceiver.Stub delegate;

    public DownloadReceiverWrapper(ActivityProxyHandler proxy, android.content.IIntentReceiver.Stub delegate) {
        this.proxy = proxy;
        this.delegate = delegate;
    }

    @Override
    public void performReceive(Intent intent, int resultCode, String data, Bundle extras,
            boolean ordered, boolean sticky, int sendingUser) throws RemoteException {

        String action = intent.getAction();
        Log.info("CameraRestrictionManager", "Receiver action is " + intent.getAction());
        // The manager runs first, so the file is redirected before the app's own receiver sees the
        // broadcast.
        if (action.equals("android.intent.action.DOWNLOAD_COMPLETE")) {
            proxy.manager.handleDownloadComplete(intent);
        }

        delegate.performReceive(intent, resultCode, data, extras, ordered, sticky, sendingUser);
    }
}
