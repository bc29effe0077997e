package com.garsadex.hook;

import java.lang.reflect.InvocationHandler;

/**
 * Makes the invocation handler that proxies a system service (see ProxyInvoker.installProxyHook).
 */
public interface HandlerFactory {
    InvocationHandler createHandler(Object target);
}
