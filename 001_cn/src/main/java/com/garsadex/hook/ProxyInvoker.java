package com.garsadex.hook;

import android.os.Handler;
import android.os.IBinder;

import com.garsadex.bugreport.logger.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Installs the SDK's proxies on the system services of this process (the activity manager, the
 * package manager, the clipboard) and on the main thread's handler, and forwards proxied calls.
 * A hook that cannot be installed on this platform is logged and left out.
 */
public class ProxyInvoker {
    private static final String TAG = "ProxyInvoker";

    /** Calls method on target; an exception of the call itself is rethrown as is. */
    public static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    /** Proxies the activity manager of this process with the factory's handler. */
    public static boolean installProxyHook(HandlerFactory factory) {
        try {
            Object singleton;
            try {
                singleton = staticField("android.app.ActivityManager", "IActivityManagerSingleton");
            } catch (Exception e) {
                singleton = staticField("android.app.ActivityManagerNative", "gDefault");
            }
            Class singletonClass = Class.forName("android.util.Singleton");
            Method get = singletonClass.getDeclaredMethod("get");
            get.setAccessible(true);
            get.invoke(singleton);
            return installFieldHook(singleton, singletonClass, "mInstance",
                    Class.forName("android.app.IActivityManager"), factory);
        } catch (Throwable t) {
            Log.warn(TAG, "activity manager hook not installed: " + t);
            return false;
        }
    }

    /** Replaces the main thread handler's callback with the factory's wrapper of it. */
    public static boolean installCallbackHook(HandlerCallbackFactory factory) {
        try {
            Class threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field mH = threadClass.getDeclaredField("mH");
            mH.setAccessible(true);
            Handler handler = (Handler) mH.get(thread);
            Field callback = Handler.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            callback.set(handler, factory.wrapCallback((Handler.Callback) callback.get(handler)));
            return true;
        } catch (Throwable t) {
            Log.warn(TAG, "handler hook not installed: " + t);
            return false;
        }
    }

    /**
     * Replaces the service object held in owner's field (declared by ownerClass; owner null for a
     * static field) by a proxy of iface whose handler the factory makes around the old object.
     */
    public static boolean installFieldHook(Object owner, Class ownerClass, String fieldName, Class iface,
                                           HandlerFactory factory) {
        try {
            Field field = ownerClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object raw = field.get(owner);
            if (raw == null) {
                return false;
            }
            Object proxy = Proxy.newProxyInstance(iface.getClassLoader(), new Class[] {iface}, factory.createHandler(raw));
            field.set(owner, proxy);
            return true;
        } catch (Throwable t) {
            Log.warn(TAG, fieldName + " hook not installed: " + t);
            return false;
        }
    }

    /**
     * Puts a proxy of the named system service into ServiceManager's cache, so every manager the
     * process creates for it (each context has its own) talks to the factory's handler.
     */
    public static boolean installServiceCacheHook(String serviceName, Class iface, HandlerFactory factory) {
        try {
            Class serviceManager = Class.forName("android.os.ServiceManager");
            final IBinder raw = (IBinder) serviceManager.getMethod("getService", String.class).invoke(null, serviceName);
            Object rawService = Class.forName(iface.getName() + "$Stub").getMethod("asInterface", IBinder.class)
                    .invoke(null, raw);
            final Object service = Proxy.newProxyInstance(iface.getClassLoader(), new Class[] {iface},
                    factory.createHandler(rawService));
            Object binder = Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class[] {IBinder.class},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            if ("queryLocalInterface".equals(method.getName())) {
                                return service;
                            }
                            return ProxyInvoker.invoke(raw, method, args);
                        }
                    });
            Field cache = serviceManager.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map) cache.get(null)).put(serviceName, binder);
            return true;
        } catch (Throwable t) {
            Log.warn(TAG, serviceName + " service hook not installed: " + t);
            return false;
        }
    }

    private static Object staticField(String className, String name) throws Exception {
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
