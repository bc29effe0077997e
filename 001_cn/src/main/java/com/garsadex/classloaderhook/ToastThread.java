/*
 * Background thread that prepares its own Looper, which Toast needs on a non-main thread, and
 * shows the crash message using CrashHandler's context. Looper.loop keeps the thread running so
 * the toast can appear.
 */
package com.garsadex.classloaderhook;

import android.os.Looper;
import android.widget.Toast;

import com.garsadex.ssl.vpn.common.UiStrings;

class ToastThread extends Thread {
    final CrashHandler crashHandler;

    ToastThread(CrashHandler handler) {
        crashHandler = handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(crashHandler.context, UiStrings.Texts.crashMessage, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
