/*
 * Turns the provider app's started broadcast into MSG_APP_LAUNCHED, letting MediaProviderManager
 * move from launching to binding.
 */
package com.garsadex.sec.hook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MediaStartedReceiver extends BroadcastReceiver {
    final MediaProviderManager outer;

    MediaStartedReceiver(MediaProviderManager o) {
        outer = o;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = null;
        // A null intent leaves action null, so it and any other action are ignored.
        if (intent != null) {
            action = intent.getAction();
        }

        // Media Provider started
        if ("com.garsadex.emm.media.action.ACTION_MEDIA_PROVIDER_STARTED".equals(action)) {
            this.outer.handler.sendEmptyMessage(MediaProviderManager.MSG_APP_LAUNCHED);
        }
    }
}
