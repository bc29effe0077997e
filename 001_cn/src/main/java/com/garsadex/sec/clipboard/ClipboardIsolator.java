package com.garsadex.sec.clipboard;

import android.content.Context;

import com.garsadex.hook.ProxyInvoker;

/**
 * Puts the app's clipboard behind a ClipboardStore: copies stay among the secure apps, and the
 * mode bits decide what crosses to and from the system clipboard.
 */
public class ClipboardIsolator {
    private static final ClipboardStore[] holder = new ClipboardStore[1];

    public static synchronized void install(Context context, int mode) {
        if (holder[0] != null) {
            return;
        }
        try {
            ProxyInvoker.installServiceCacheHook(Context.CLIPBOARD_SERVICE, Class.forName("android.content.IClipboard"),
                    new ClipboardProxyFactory(holder, context, mode));
        } catch (ClassNotFoundException e) {
            // no clipboard service interface on this platform
        }
    }
}
