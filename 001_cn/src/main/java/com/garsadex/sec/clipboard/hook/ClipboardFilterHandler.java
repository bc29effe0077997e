/*
 * A dynamic-proxy handler that matches calls by method name only, so every overload of the two
 * names is intercepted whatever its arguments.
 */
package com.garsadex.sec.clipboard.hook;

import com.garsadex.hook.ProxyInvoker;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Collections;

// Swallows addData and answers getData with an empty list; everything else goes to the target
public class ClipboardFilterHandler implements InvocationHandler {

    private final Object target;
    public ClipboardFilterHandler(Object target) {
        this.target = target;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String methodName = method.getName();

        if ("addData".equals(methodName)) {
            return null;
        }
        if ("getData".equals(methodName)) {
            return Collections.EMPTY_LIST;
        }
        // All other calls reach the wrapped target through ProxyInvoker with the original
        // arguments.
        return ProxyInvoker.invoke(target, method, args);
    }
}
