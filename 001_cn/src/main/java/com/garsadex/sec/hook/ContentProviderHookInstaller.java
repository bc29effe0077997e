/*
 * A factory given to ProxyInvoker.installProxyHook that wraps the raw object in a
 * ContentProviderHandler and enables it immediately.
 */
package com.garsadex.sec.hook;

import com.garsadex.hook.HandlerFactory;

import java.lang.reflect.InvocationHandler;

final class ContentProviderHookInstaller implements HandlerFactory {

    @Override
    public InvocationHandler createHandler(Object raw) {
        ContentProviderHandler callback = new ContentProviderHandler(raw);
        callback.setEnabled(true);
        return callback;
    }
}
