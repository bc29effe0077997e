/*
 * Wraps a list into the platform's ParceledListSlice class and unwraps one back into a list, using
 * reflection handles looked up once when the class loads.
 */
package com.garsadex.sec.share.parcel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * 通过反射包装和解包 android.content.pm.ParceledListSlice
 */
public final class ParcelableListSlice {
    public static final Class sliceClass;
    private static final Constructor sliceConstructor;
    private static final Method getListMethod;

    static {
        Method method = null;
        Class clazz = null;
        Constructor constructor = null;
        // Any lookup failure sets all three handles to null, so wrap and unwrap fall back to their
        // defaults instead of throwing.
        try {
            clazz = Class.forName("android.content.pm.ParceledListSlice");
            constructor = clazz.getDeclaredConstructor(List.class);
            constructor.setAccessible(true);
            method = clazz.getDeclaredMethod("getList");
        } catch (Exception e) {
            clazz = null;
            constructor = null;
            method = null;
        }
        sliceClass = clazz;
        sliceConstructor = constructor;
        getListMethod = method;
    }

    public static Object wrap(List list) {
        // Returns null when the constructor is unavailable or construction throws.
        if (sliceConstructor != null) {
            try {
                return sliceConstructor.newInstance(list);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static List unwrap(Object slice) {
        // A null slice or a reflection failure yields Collections.emptyList(), which is immutable,
        // rather than null.
        if (getListMethod != null && slice != null) {
            try {
                return (List) getListMethod.invoke(slice);
            } catch (Exception e) {
            }
        }
        return Collections.emptyList();
    }
}
