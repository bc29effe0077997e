/*
 * A factory given to ProxyInvoker.installProxyHook. Each createHandler call builds an
 * ActivityProxyHandler around the given object and stores it in the manager's activityProxy field,
 * which installHooks then enables.
 */
package com.garsadex.sec.hook;

import com.garsadex.hook.HandlerFactory;

import java.lang.reflect.InvocationHandler;

class ActivityHookInstaller implements HandlerFactory {
    final CameraRestrictionManager manager;

    ActivityHookInstaller(CameraRestrictionManager manager) {
        this.manager = manager;
    }

    @Override
    public InvocationHandler createHandler(Object object) {
        manager.activityProxy =  new ActivityProxyHandler(manager, object);
        return manager.activityProxy;
    }
}
