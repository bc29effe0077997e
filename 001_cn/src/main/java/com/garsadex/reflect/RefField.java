package com.garsadex.reflect;

import java.lang.reflect.Field;

/**
 * A bound field of a platform class.
 */
public class RefField {
    private final Field field;

    private RefField(Field field) {
        this.field = field;
    }

    static RefField bind(Class target, String name) throws NoSuchFieldException {
        Field field = target.getDeclaredField(name);
        field.setAccessible(true);
        return new RefField(field);
    }

    public Object get(Object receiver) {
        try {
            return field.get(receiver);
        } catch (Exception e) {
            return null;
        }
    }
}
