package com.garsadex.hook;

import android.content.Intent;

import com.garsadex.bugreport.logger.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * The SDK's rules on the activity manager: no launcher shortcuts of the app when its icon is
 * hidden, no separate document tasks, and (with file separation) no entry in the recent tasks.
 */
public class AmHook implements HandlerFactory {
    private static final AmHook instance = new AmHook();

    private boolean installed = false;
    volatile boolean blockShortcuts = false;
    volatile boolean stripFlags = false;
    volatile boolean hideTasks = false;

    public static AmHook getInstance() {
        return instance;
    }

    public void enableShortcutBlocking() {
        blockShortcuts = true;
        install();
    }

    public void enableStripFlags() {
        stripFlags = true;
        install();
    }

    public void enableTaskHiding() {
        hideTasks = true;
        install();
    }

    private synchronized void install() {
        if (!installed) {
            installed = ProxyInvoker.installProxyHook(this);
        }
    }

    @Override
    public InvocationHandler createHandler(final Object target) {
        return new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                String name = method.getName();
                if (args != null) {
                    for (Object arg : args) {
                        if (!(arg instanceof Intent)) {
                            continue;
                        }
                        Intent intent = (Intent) arg;
                        if ("broadcastIntent".equals(name) && blockShortcuts
                                && "com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
                            Log.info("AmHook", "shortcut blocked");
                            return 0;
                        }
                        if (name.startsWith("startActivity")) {
                            if (stripFlags) {
                                intent.setFlags(intent.getFlags()
                                        & ~(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
                            }
                            if (hideTasks) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            }
                        }
                        break;
                    }
                }
                return ProxyInvoker.invoke(target, method, args);
            }
        };
    }
}
