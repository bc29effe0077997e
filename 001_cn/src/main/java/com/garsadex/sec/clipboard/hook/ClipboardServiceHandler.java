/*
 * A proxy handler for a clipboard service that keeps clip data in a per-package ClipboardStore
 * instead of, or as well as, the real service. Set-type calls convert the vendor data argument to
 * ClipData and store it under this context's package name. Get calls read it back from the store
 * and convert it to the vendor type. Bit 1 of flags decides whether set-type calls also reach the
 * delegate; without it they return true without forwarding, and unmatched names always go to the
 * delegate.
 */
package com.garsadex.sec.clipboard.hook;

import android.content.ClipData;
import android.content.Context;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.hook.ProxyInvoker;
import com.garsadex.sec.clipboard.ClipboardStore;
import com.garsadex.sec.clipboard.convert.ClipboardConverter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ClipboardServiceHandler implements InvocationHandler {

    private final ClipboardStore clipboardStore;
    private final Object delegate;
    private final int flags;
    private final Context context;

    public ClipboardServiceHandler(Context context, Object delegate, ClipboardStore clipboardStore, int flags) {
        this.context = context;
        this.delegate = delegate;
        this.clipboardStore = clipboardStore;
        this.flags = flags;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String methodName = method.getName();
        Object ret = null;
        Log.info("SamsungClipboardServiceEx", "invoke " + methodName);

        // Reports the service as disabled without asking the delegate.
        if ("isEnabled".equals(methodName)) {
            return false;
        }

        boolean callDelegate = true;

        // setData is never stored here and only follows the flag rule.
        if ("setData".equals(methodName)) {
            if ((flags & 1) != 0) {
                callDelegate = true;
            } else {
                callDelegate = false;
                ret = true;
            }

        } else if ("SetClipboardData".equals(methodName)) {
            // args[1] is taken to be the vendor clipboard data object. A failed conversion stores
            // nothing, but the flag rule still applies.
            ClipData clipData = ClipboardConverter.toClipData(context, args[1]);
            if (clipData != null) {
                clipboardStore.putClipData(clipData, context.getPackageName());
            }

            if ((flags & 1) != 0) {
                callDelegate = true;
            } else {
                callDelegate = false;
                ret = true;
            }

        } else if ("GetClipboardData".equals(methodName)) {
            // This call is never forwarded, so the caller only sees what this package put in the
            // store.
            ClipData clipData = clipboardStore.getClipData(context.getPackageName());
            Object actual = ClipboardConverter.toClipboardData(context, clipData);
            callDelegate = false;
            ret = actual;

        } else if ("SetClipboardDataOriginalToEx".equals(methodName)) {
            if ((flags & 1) != 0) {
                callDelegate = true;
            } else {
                callDelegate = false;
                ret = true;
            }

        } else if ("SetClipboardDataWithoutSendingOrginalClipboard".equals(methodName)) {
            ClipData clipData = ClipboardConverter.toClipData(context, args[1]);
            if (clipData != null) {
                clipboardStore.putClipData(clipData, context.getPackageName());
            }
            if ((flags & 1) != 0) {
                callDelegate = true;
            } else {
                callDelegate = false;
                ret = true;
            }
        } else if ("getDataSize".equals(methodName)) {
            // Answers 1 or 0 according to whether the store has data, not a real count.
            boolean hasData = clipboardStore.hasClipData(context.getPackageName());
            ret = hasData ? 1 : 0;
            callDelegate = false;
        }

        // When the delegate is called, its result replaces any ret set above.
        if (callDelegate) {
            Log.info("SamsungClipboardServiceEx", "call delegate");
            ret = ProxyInvoker.invoke(delegate, method, args);
        }

        return ret;
    }
}
