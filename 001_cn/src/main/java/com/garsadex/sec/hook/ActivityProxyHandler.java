/*
 * A proxy handler that, once enabled, replaces broadcast receivers registered for download
 * completion with DownloadReceiverWrapper instances so that CameraRestrictionManager sees each
 * completion. registerReceiver and unregisterReceiver share receiverMap, so a receiver keeps the
 * same wrapper and that wrapper is found again on unregister. All other calls pass through
 * unchanged.
 */
package com.garsadex.sec.hook;

import android.content.IntentFilter;

import com.garsadex.hook.ProxyInvoker;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

class ActivityProxyHandler implements InvocationHandler {
    private final Object target;
    final CameraRestrictionManager manager;
    /**
     * Starts false, so calls are forwarded untouched until CameraRestrictionManager enables the
     * handler after installation.
     */
    private boolean hookEnabled;
    /**
     * Maps each original receiver object to its wrapper, and is guarded by synchronizing on the
     * map itself.
     */
    private Map receiverMap;

    public ActivityProxyHandler(CameraRestrictionManager manager, Object instance) {
        this.manager = manager;
        hookEnabled = false;
        receiverMap = new HashMap();
        target = instance;
    }

    public void setHookEnabled(boolean enabled) {
        hookEnabled = enabled;
    }

    public Object invoke(Object instance, Method method, Object[] args) throws Throwable {
        Object val1;
        if(!hookEnabled) {
            val1 = ProxyInvoker.invoke(target, method, args);
        } else {
            String methodName = method.getName();
            if(methodName.equals("startActivity") || methodName.equals("startActivityAsUser") || methodName.equals("startActivityAsCaller") || methodName.equals("startActivityAndWait") || methodName.equals("startActivityWithConfig")) {
                // activity starts are forwarded unchanged
            } else if(methodName.equals("registerReceiver")) {
                args = wrapReceiver(args);
            } else if(methodName.equals("unregisterReceiver")) {
                args = unwrapReceiver(args);
            }

            val1 = ProxyInvoker.invoke(target, method, args);
        }

        return val1;
    }

    /**
     * Takes args[2] as the receiver and args[3] as the IntentFilter. Any exception, such as a
     * receiver that is not an IIntentReceiver.Stub or a null filter, leaves args unchanged.
     */
    private Object[] wrapReceiver(Object[] args) {
        try {
            IntentFilter intentFilter = (IntentFilter) args[3];
            Object receiver = args[2];
            if(intentFilter.hasAction("android.intent.action.DOWNLOAD_COMPLETE")) {
                DownloadReceiverWrapper wrapper;
                // Reusing an existing wrapper means a receiver registered twice still has one
                // wrapper, so unregister finds it.
                synchronized(receiverMap) {
                    wrapper = (DownloadReceiverWrapper) receiverMap.get(receiver);
                    if(wrapper == null) {
                        wrapper = new DownloadReceiverWrapper(this, (android.content.IIntentReceiver.Stub) receiver);
                        receiverMap.put(receiver, wrapper);
                    }
                }
                args[2] = wrapper;
            }
        } catch(Exception e) {}

        return args;
    }

    /**
     * Takes args[0] as the receiver. A known receiver is replaced by its wrapper and its entry
     * removed, while an unknown receiver passes through unchanged.
     */
    private Object[] unwrapReceiver(Object[] args) {
        try {
            Object obj = args[0];
            DownloadReceiverWrapper receiverWrapper;
            synchronized(receiverMap) {
                receiverWrapper = (DownloadReceiverWrapper) receiverMap.get(obj);
                if(receiverWrapper != null) {
                    args[0] = receiverWrapper;
                }
                receiverMap.remove(obj);
            }
        } catch(Exception e) {}

        return args;
    }
}
