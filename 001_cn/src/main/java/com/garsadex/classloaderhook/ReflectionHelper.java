/*
 * Static reflection helpers for reading and writing framework fields and calling methods by class
 * and member name. invokeStatic and getFieldValue print the stack trace and return null on
 * failure, while invokeMethod and setFieldValue wrap any failure in RuntimeException. findField
 * and findMethod search the superclass chain and throw NoSuchFieldException or
 * NoSuchMethodException when no level matches.
 */
package com.garsadex.classloaderhook;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ReflectionHelper {
    /**
     * Shared zero-length array for looking up methods that take no parameters, such as
     * currentApplication.
     */
    public static final Class[] EMPTY_TYPES = new Class[0];

    public static Object invokeStatic(String className, String methodName, Class[] parameterTypes, Object... args) {
        Object ret = null;
        try {
            Class clazz = Class.forName(className);
            // getMethod finds only public methods, inherited ones included, and needs the exact
            // parameter types.
            Method method = clazz.getMethod(methodName, parameterTypes);
            method.setAccessible(true);
            // The null receiver makes this a static call, and args must match parameterTypes in
            // count and order.
            ret = method.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static Object invokeMethod(String className, String methodName, Class[] parameterTypes, Object receiver, Object... args) {
        try {
            Class clazz = Class.forName(className);
            Method method = clazz.getMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(receiver, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Object getFieldValue(String sourceClassName, String fieldName, Object object) {
        Object value = null;
        try {
            Class clazz = Class.forName(sourceClassName);
            // getDeclaredField searches only the named class, unlike findField, so a field
            // declared in a superclass makes this fail.
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.get(object);
        } catch (Exception e) {
            // A null return can mean either that the field holds null or that the lookup failed,
            // and callers cannot tell the two apart.
            e.printStackTrace();
        }
        return value;
    }

    public static void setFieldValue(String sourceClassName, String fieldName, Object object, Object value) {
        try {
            Class clazz = Class.forName(sourceClassName);
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(object, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Field findField(Object object, String fieldName)
            throws NoSuchFieldException {
        // The search starts at the runtime class and climbs one superclass per miss, so a field
        // declared in a base class such as ClassLoader is still found from a subclass instance.
        Class<?> clazz = object.getClass();
        while (clazz != null) {
            try {
                final Field field = clazz.getDeclaredField(fieldName);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                return field;
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }

        // The message names the runtime class where the search began.
        throw new NoSuchFieldException("Field " + fieldName + " not found in " + object.getClass());
    }

    public static Field findField(Class clazz, String fieldName)
            throws NoSuchFieldException {
        // Kept because the loop overwrites clazz and ends with it null.
        final Class startClass = clazz;
        while (clazz != null) {
            try {
                final Field field = clazz.getDeclaredField(fieldName);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                return field;
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }

        throw new NoSuchFieldException("Field " + fieldName + " not found in " + startClass);
    }

    public static Method findMethod(Object object, String methodName, Class... parameterTypes)
            throws NoSuchMethodException {
        Class<?> clazz = object.getClass();
        while (clazz != null) {
            try {
                // getDeclaredMethod needs exact parameter types at each level, so passing a
                // subtype's class for a parameter misses on every level.
                final Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                return method;
            } catch (NoSuchMethodException e) {
                clazz = clazz.getSuperclass();
            }
        }

        throw new NoSuchMethodException("Method " + methodName + " with parameters " + Arrays
                .asList(parameterTypes) + " not found in " + object.getClass());
    }

}
