/*
 * Wraps an existing Handler.Callback. Once unwrapping is on, a launch message has its intent's
 * extras class loader set, and the intent is passed with the resolved original to
 * IntentHelper.restoreIntent before the delegate sees it. Every other message goes straight to the
 * delegate.
 */
package com.garsadex.sec.share;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LaunchActivityCallback implements Handler.Callback {
    final HookHolder owner;
    private final Handler.Callback delegate;
    /**
     * Starts false, so until setUnwrapEnabled(true) every message is only forwarded.
     */
    private boolean unwrapEnabled;

    public LaunchActivityCallback(HookHolder owner, Handler.Callback delegate) {
        this.owner = owner;
        this.unwrapEnabled = false;
        this.delegate = delegate;
    }

    public void setUnwrapEnabled(boolean unwrapEnabled) {
        this.unwrapEnabled = unwrapEnabled;
    }

    public boolean handleMessage(Message message) {
        boolean handled = false;
        // 100 is the activity launch message
        if(message.what == 100 && this.unwrapEnabled) {
            LaunchRecord record = new LaunchRecord(message.obj);
            Intent intent = record.getIntent();
            if(intent != null) {
                intent.setExtrasClassLoader(this.owner.classLoader);
                // Relies on owner.intentHelper, which ActivityHookFactory sets when it builds a
                // handler.
                IntentHelper.restoreIntent(intent, this.owner.intentHelper.resolveOriginal(record));
            }

            if(this.delegate != null) {
                handled = this.delegate.handleMessage(message);
            }
        } else if(this.delegate != null) {
            handled = this.delegate.handleMessage(message);
        }

        // With no delegate this stays false, which leaves the message to the Handler's own
        // handleMessage.
        return handled;
    }
}
