package com.garsadex.reflect;

import java.lang.reflect.Method;

/**
 * A bound static method of a platform class (the first one of its name).
 */
public class RefStaticMethod {
    private final Method method;

    private RefStaticMethod(Method method) {
        this.method = method;
    }

    static RefStaticMethod bind(Class target, String name) throws NoSuchMethodException {
        return new RefStaticMethod(RefMethod.find(target, name));
    }

    /** Calls the method; null when the call fails. */
    public Object call(Object... args) {
        try {
            return method.invoke(null, args);
        } catch (Exception e) {
            return null;
        }
    }
}
