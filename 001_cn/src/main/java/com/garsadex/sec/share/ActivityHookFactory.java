/*
 * Builds the handler for a hooked target. Each createHandler call makes a fresh IntentHelper and
 * StartActivityInterceptor, stores both on the shared HookHolder and returns the interceptor.
 */
package com.garsadex.sec.share;

import com.garsadex.hook.HandlerFactory;

import java.lang.reflect.InvocationHandler;

class ActivityHookFactory implements HandlerFactory {
    final HookHolder owner;

    ActivityHookFactory(HookHolder owner) {
        this.owner = owner;
    }

    @Override
    public InvocationHandler createHandler(Object target) {
        this.owner.intentHelper = new IntentHelper(this.owner.context, target);
        this.owner.startActivityInterceptor = new StartActivityInterceptor(this.owner, target);
        return this.owner.startActivityInterceptor;
    }
}
