/*
 * Applies only the first initial-state broadcast for the secure clipboard; once initialized is
 * true, or when the intent is null, the broadcast is ignored.
 */
package com.garsadex.sec.clipboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garsadex.bugreport.logger.Log;

class ClipboardInitReceiver extends BroadcastReceiver {
    final ClipboardStore owner;

    ClipboardInitReceiver(ClipboardStore owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!owner.initialized && intent != null) {
            Log.info("SecureClipboardService", "Clipboard Init Done");
            owner.initialized = true;
            owner.clips[1] = ClipboardStore.getClip(intent);
            // Without extra_latest the stored source is kept. Slot 1 becomes current only if it is
            // latest and bit 8 is set, and unlike the change paths nothing is published here.
            owner.latestSource = intent.getIntExtra("extra_latest", owner.latestSource);
            if (owner.latestSource == 1
                    && (owner.flags & 8) != 0) {
                owner.current = owner.clips[1];
            }
        }
    }
}
