/*
 * Supplies a handler for a hooked target. Each call builds a ShareRestrictionHandler around it,
 * records it on the shared HookHolder and returns that same instance.
 */
package com.garsadex.sec.share;

import com.garsadex.hook.HandlerFactory;

import java.lang.reflect.InvocationHandler;

class HandlerHookFactory implements HandlerFactory {
    final HookHolder owner;

    HandlerHookFactory(HookHolder owner) {
        this.owner = owner;
    }

    @Override
    public InvocationHandler createHandler(Object target) {
        this.owner.restrictionHandler = new ShareRestrictionHandler(this.owner, target);
        return this.owner.restrictionHandler;
    }
}
