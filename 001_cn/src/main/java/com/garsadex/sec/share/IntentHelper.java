package com.garsadex.sec.share;

import android.content.Context;
import android.content.Intent;

/**
 * Keeps the original share intent inside the intent that goes to the SDK's chooser, and gives
 * it back when that launch arrives.
 */
class IntentHelper {
    static final String EXTRA_ORIGINAL = "com.garsadex.sec.share.ORIGINAL_INTENT";

    final Context context;
    final Object activityManager;

    IntentHelper(Context context, Object activityManager) {
        this.context = context;
        this.activityManager = activityManager;
    }

    /** The original intent carried by the launch, or null when it carries none. */
    Intent resolveOriginal(LaunchRecord record) {
        Intent intent = record.getIntent();
        return intent == null ? null : (Intent) intent.getParcelableExtra(EXTRA_ORIGINAL);
    }

    /** Gives the launched intent the action, data and extras of the original one. */
    static void restoreIntent(Intent intent, Intent original) {
        if (original == null) {
            return;
        }
        intent.setAction(original.getAction());
        intent.setDataAndType(original.getData(), original.getType());
        intent.setClipData(original.getClipData());
        intent.replaceExtras(original.getExtras());
        intent.putExtra(EXTRA_ORIGINAL, original);
    }
}
