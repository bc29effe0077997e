package com.garsadex.hook;

import android.os.Handler;

/**
 * Wraps the main thread handler's callback (see ProxyInvoker.installCallbackHook).
 */
public interface HandlerCallbackFactory {
    Handler.Callback wrapCallback(Handler.Callback callback);
}
