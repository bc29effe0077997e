/*
 * Binder callback for system primary-clip changes that only posts message 1, so ClipboardHandler
 * reads the clip on the handler's thread instead of the binder thread.
 */
package com.garsadex.sec.clipboard;

import android.content.IOnPrimaryClipChangedListener;

class PrimaryClipListener extends IOnPrimaryClipChangedListener.Stub {

    final ClipboardStore owner;

    PrimaryClipListener(ClipboardStore owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchPrimaryClipChanged() {
        owner.handler.sendEmptyMessage(1);
    }
}
