/*
 * Invocation handler placed around a hooked object. While intercepting is off, every call is
 * forwarded untouched through ProxyInvoker. While it is on, the listed start-activity calls have
 * their intent argument replaced by owner.wrapIntent before forwarding.
 */
package com.garsadex.sec.share;

import android.content.Intent;
import android.os.Build;

import com.garsadex.hook.ProxyInvoker;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class StartActivityInterceptor implements InvocationHandler {
    final HookHolder owner;
    private final Object target;
    /**
     * Starts false, so nothing is rewritten until setIntercepting(true).
     */
    private boolean intercepting;

    public StartActivityInterceptor(HookHolder owner, Object target) {
        this.owner = owner;
        this.intercepting = false;
        this.target = target;
    }

    public void setIntercepting(boolean intercepting) {
        this.intercepting = intercepting;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if(!this.intercepting) {
            return ProxyInvoker.invoke(this.target, method, args);
        } else {
            String name = method.getName();
            // Methods are matched by name alone, so every overload with one of these names has its
            // intent slot replaced.
            if(name.equals("startActivity") || name.equals("startActivityAsUser") || name.equals("startActivityAsCaller") || name.equals("startActivityAndWait") || name.equals("startActivityWithConfig")) {
                // The intent argument moved one position back from API 18 on
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // The slot must hold an Intent or the cast fails. The wrapped value goes back
                    // into the same args array passed to the target.
                    args[2] = this.owner.wrapIntent((Intent)args[2]);
                } else {
                    args[1] = this.owner.wrapIntent((Intent)args[1]);
                }
            }

            return ProxyInvoker.invoke(this.target, method, args);
        }
    }
}
