/*
 * A callback factory given to ProxyInvoker.installCallbackHook. wrapCallback builds a
 * HandlerCallbackWrapper around the existing callback, records it in the manager's handlerHook
 * field for installHooks to enable, and returns it.
 */
package com.garsadex.sec.hook;

import android.os.Handler;

import com.garsadex.hook.HandlerCallbackFactory;

class HandlerHookInstaller implements HandlerCallbackFactory {
    final CameraRestrictionManager manager;

    HandlerHookInstaller(CameraRestrictionManager manager) {
        this.manager = manager;
    }

    @Override
    public Handler.Callback wrapCallback(Handler.Callback callback) {
        manager.handlerHook = new HandlerCallbackWrapper(manager, callback);
        return manager.handlerHook;
    }


}
