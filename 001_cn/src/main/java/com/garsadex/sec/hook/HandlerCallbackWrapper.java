/*
 * A Handler.Callback that HandlerHookInstaller places in front of an existing callback. When
 * enabled, it takes the intent out of receiver messages and passes download-complete intents to
 * CameraRestrictionManager before the original callback runs; when disabled, it only forwards. It
 * returns the original callback's result, or false when there is no callback.
 */
package com.garsadex.sec.hook;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garsadex.bugreport.logger.Log;

class HandlerCallbackWrapper implements Handler.Callback {
    final CameraRestrictionManager manager;

    private final Handler.Callback callback;
    private boolean enabled;

    public HandlerCallbackWrapper(CameraRestrictionManager cameraRestrictionManager, Handler.Callback callback) {
        this.manager = cameraRestrictionManager;
        enabled = false;
        this.callback = callback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean flag = false;
        // Starts disabled until installHooks turns it on, and then only forwards.
        if(!enabled) {
            if(callback != null) {
                flag = callback.handleMessage(msg);
            }
        } else {
            switch(msg.what) {
            case 113:
                // receiver message, msg.obj holds an ActivityThread$ReceiverData
                dispatchReceiverIntent(msg.obj);
                break;
            default:
                break;
            }

            if(callback != null) {
                flag = callback.handleMessage(msg);
            }
        }

        return flag;
    }

    /**
     * A null intent from getReceivedIntent is logged and skipped, and other actions are ignored.
     */
    private void dispatchReceiverIntent(Object receivedData) {
        Intent intent = manager.getReceivedIntent(receivedData);
        if(intent == null) {
            Log.info("CameraRestrictionManager", "getRecieve data intent failed.");
            return;
        }

        if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
            manager.handleDownloadComplete(intent);
        }
    }
}
