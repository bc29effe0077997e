package com.garsadex.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Binds a mirror class to a platform class by name: every static RefField, RefMethod and
 * RefStaticMethod field of the mirror is bound to the platform member of the same name. When the
 * platform class or a member is missing, the fields stay null.
 */
public class RefClass {
    public static Class load(Class mirror, String className) {
        Class target;
        try {
            target = Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
        for (Field field : mirror.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object ref = null;
                if (field.getType() == RefField.class) {
                    ref = RefField.bind(target, field.getName());
                } else if (field.getType() == RefMethod.class) {
                    ref = RefMethod.bind(target, field.getName());
                } else if (field.getType() == RefStaticMethod.class) {
                    ref = RefStaticMethod.bind(target, field.getName());
                }
                if (ref != null) {
                    field.setAccessible(true);
                    field.set(null, ref);
                }
            } catch (Throwable e) {
                // member missing on this platform: the mirror field stays null
            }
        }
        return target;
    }
}
