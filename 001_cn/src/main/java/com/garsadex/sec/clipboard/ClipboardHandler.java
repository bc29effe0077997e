/*
 * Processes message 1, which PrimaryClipListener posts when the system clipboard changes: the
 * primary clip is read into slot 0 and slot 0 is recorded as latest. It becomes current and is
 * published only if flag bit 2 is set; other message codes are ignored.
 */
package com.garsadex.sec.clipboard;

import android.os.Handler;
import android.os.Message;

import com.garsadex.bugreport.logger.Log;

class ClipboardHandler extends Handler {

    final ClipboardStore owner;

    ClipboardHandler(ClipboardStore owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Log.info("SecureClipboardService", "System Clipboard Changed");
                // index 0 holds the system clipboard's clip
                owner.clips[0] = owner.readPrimaryClip();
                owner.latestSource = 0;
                if ((owner.flags & 2) != 0) {
                    owner.current = owner.clips[0];
                    owner.publish();
                }
                break;
            default:
                break;
        }
    }

}
