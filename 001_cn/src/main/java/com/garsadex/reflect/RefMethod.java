package com.garsadex.reflect;

import java.lang.reflect.Method;

/**
 * A bound instance method of a platform class (the first one of its name).
 */
public class RefMethod {
    private final Method method;

    RefMethod(Method method) {
        this.method = method;
    }

    static Method find(Class target, String name) throws NoSuchMethodException {
        for (Class c = target; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name)) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    static RefMethod bind(Class target, String name) throws NoSuchMethodException {
        return new RefMethod(find(target, name));
    }

    /** Calls the method on receiver; null when the call fails. */
    public Object call(Object receiver, Object... args) {
        try {
            return method.invoke(receiver, args);
        } catch (Exception e) {
            return null;
        }
    }
}
