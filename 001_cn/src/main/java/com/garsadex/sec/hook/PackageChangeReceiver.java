package com.garsadex.sec.hook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the installing and removing of the media provider app.
 */
class PackageChangeReceiver extends BroadcastReceiver {
    final MediaProviderManager outer;

    PackageChangeReceiver(MediaProviderManager outer) {
        this.outer = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getData() == null
                || !"com.garsadex.emm.media".equals(intent.getData().getSchemeSpecificPart())) {
            return;
        }
        outer.installed = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
        if (outer.installed) {
            outer.registerListeners();
        } else {
            outer.unregisterListeners();
        }
        outer.handler.sendEmptyMessage(MediaProviderManager.MSG_CHECK_STATE);
    }
}
