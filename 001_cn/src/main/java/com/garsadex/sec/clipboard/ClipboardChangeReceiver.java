/*
 * Handles the secure clipboard's change broadcast: it marks the store initialized, saves the
 * intent's clip in slot 1 and records slot 1 as the latest source. Only when flag bit 8 is set
 * does that clip become current and get published.
 */
package com.garsadex.sec.clipboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garsadex.bugreport.logger.Log;

class ClipboardChangeReceiver extends BroadcastReceiver {
    final ClipboardStore owner;

    ClipboardChangeReceiver(ClipboardStore owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.info("SecureClipboardService", "Secure Clipboard Changed");
        owner.initialized = true;
        // index 1 holds the secure clipboard's clip
        owner.clips[1] = ClipboardStore.getClip(intent);
        owner.latestSource = 1;
        if ((owner.flags & 8) != 0) {
            owner.current = owner.clips[1];
            owner.publish();
        }
    }
}
