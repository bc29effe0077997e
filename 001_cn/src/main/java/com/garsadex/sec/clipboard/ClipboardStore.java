package com.garsadex.sec.clipboard;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.IClipboard;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Process;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.hook.ProxyInvoker;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The secure clipboard of the secure apps on this device, in front of the app's system clipboard
 * service. clips[0] is the system clipboard's last clip, clips[1] the secure one; the app sees
 * {@link #current}. Mode bits: 1 copies also reach the system clipboard, 2 system changes become
 * current, 8 secure changes from the other secure apps become current. The secure apps exchange
 * clips by broadcast (changed, query and its answer).
 */
public class ClipboardStore implements InvocationHandler {
    static final String TAG = "SecureClipboardService";
    static final String ACTION_CHANGED = "com.garsadex.sec.clipboard.CHANGED";
    static final String ACTION_QUERY = "com.garsadex.sec.clipboard.QUERY";
    static final String EXTRA_CLIP = "extra_clip";

    final Context context;
    final IClipboard service;
    final int flags;
    final ClipData[] clips = new ClipData[2];
    ClipData current = null;
    boolean initialized = false;
    int latestSource = 0;
    final Handler handler = new ClipboardHandler(this);
    private final Map<String, ClipData> packageClips = new HashMap<>();

    public ClipboardStore(Context context, IClipboard service, int flags) {
        this.context = context;
        this.service = service;
        this.flags = flags;
        context.registerReceiver(new ClipboardChangeReceiver(this), new IntentFilter(ACTION_CHANGED));
        context.registerReceiver(new ClipboardQueryReceiver(this), new IntentFilter(ACTION_QUERY));
        String initAction = ACTION_QUERY + "." + context.getPackageName();
        context.registerReceiver(new ClipboardInitReceiver(this), new IntentFilter(initAction));
        context.sendOrderedBroadcast(new Intent(ACTION_QUERY).putExtra("extra_respond_action", initAction), null);
        callService("addPrimaryClipChangedListener", new PrimaryClipListener(this));
    }

    static ClipData getClip(Intent intent) {
        return intent.getParcelableExtra(EXTRA_CLIP);
    }

    static void putClip(Intent intent, ClipData clip) {
        if (clip != null) {
            intent.putExtra(EXTRA_CLIP, clip);
        }
    }

    /** Tells the other secure apps about the current clip. */
    void publish() {
        Intent intent = new Intent(ACTION_CHANGED);
        putClip(intent, current);
        intent.putExtra("pid", Process.myPid());
        context.sendBroadcast(intent);
    }

    ClipData readPrimaryClip() {
        return (ClipData) callService("getPrimaryClip", null);
    }

    public synchronized void putClipData(ClipData clip, String packageName) {
        packageClips.put(packageName, clip);
    }

    public synchronized ClipData getClipData(String packageName) {
        return packageClips.get(packageName);
    }

    public synchronized boolean hasClipData(String packageName) {
        return packageClips.get(packageName) != null;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if ("setPrimaryClip".equals(name) && args != null && args[0] instanceof ClipData) {
            ClipData clip = (ClipData) args[0];
            putClipData(clip, context.getPackageName());
            clips[1] = clip;
            current = clip;
            latestSource = 1;
            publish();
            return (flags & 1) != 0 ? ProxyInvoker.invoke(service, method, args) : null;
        }
        if ("getPrimaryClip".equals(name)) {
            return current;
        }
        if ("getPrimaryClipDescription".equals(name)) {
            return current == null ? null : current.getDescription();
        }
        if ("hasPrimaryClip".equals(name)) {
            return Boolean.valueOf(current != null);
        }
        if ("hasClipboardText".equals(name)) {
            return Boolean.valueOf(current != null && current.getItemCount() > 0 && current.getItemAt(0).getText() != null);
        }
        return ProxyInvoker.invoke(service, method, args);
    }

    /** Calls the system clipboard's method by name; the package and user arguments are filled in. */
    private Object callService(String name, Object first) {
        for (Method m : IClipboard.class.getMethods()) {
            if (!m.getName().equals(name)) {
                continue;
            }
            Class[] types = m.getParameterTypes();
            Object[] args = new Object[types.length];
            boolean firstUsed = first == null;
            for (int i = 0; i < types.length; i++) {
                if (!firstUsed && types[i].isInstance(first)) {
                    args[i] = first;
                    firstUsed = true;
                } else if (types[i] == String.class) {
                    args[i] = i == 0 || args[i - 1] == null || !(args[i - 1] instanceof String) ? context.getPackageName() : null;
                } else if (types[i] == int.class) {
                    args[i] = Integer.valueOf(i == types.length - 1 && types.length > 3 ? 0 : Process.myUid() / 100000);
                }
            }
            try {
                return ProxyInvoker.invoke(service, m, args);
            } catch (Throwable t) {
                Log.warn(TAG, name + " failed: " + t);
                return null;
            }
        }
        return null;
    }
}
