/*
 * Answers a request for the secure clipboard's state once the store is initialized. It aborts the
 * broadcast so later receivers don't see it, then, if the request names a reply action, broadcasts
 * slot 1's clip and the latest source on that action; a null intent or an empty action gets no
 * reply.
 */
package com.garsadex.sec.clipboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class ClipboardQueryReceiver extends BroadcastReceiver {
    final ClipboardStore owner;

    ClipboardQueryReceiver(ClipboardStore owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (owner.initialized && intent != null) {
            // abortBroadcast only takes effect when the request arrives as an ordered broadcast.
            abortBroadcast();
            // Answer with the secure clip on the action the requester asked for
            String listenerAction = intent.getStringExtra("extra_respond_action");
            if (!TextUtils.isEmpty(listenerAction)) {
                Intent broadcast = new Intent(listenerAction);
                ClipboardStore.putClip(broadcast, owner.clips[1]);
                // Uses the same extra_latest key that ClipboardInitReceiver reads.
                broadcast.putExtra("extra_latest", owner.latestSource);
                owner.context.sendBroadcast(broadcast);
            }
        }
    }
}
