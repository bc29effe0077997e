package com.garsadex.sec.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.hook.ActivityHookRegistry;
import com.garsadex.hook.HandlerCallbackFactory;
import com.garsadex.hook.ProxyInvoker;

/**
 * Share isolation: the package manager hides the apps that the policy does not allow from share
 * choosers, and a share intent that the app starts goes to the SDK's own chooser
 * (ResolverActivity) with the original intent inside; the launch of the chosen app restores it.
 */
public class HookHolder {
    final Context context;
    final ClassLoader classLoader;
    final PackageFilter policy;
    final PackageManager packageManager;
    final ComponentName proxyComponent;
    final ComponentName proxyAliasComponent;
    final ResolveInfo resolverInfo;
    final boolean wrapsListSlice;
    IntentHelper intentHelper;
    StartActivityInterceptor startActivityInterceptor;
    ShareRestrictionHandler restrictionHandler;
    private LaunchActivityCallback launchCallback;
    private ActivityHookRegistry registry;

    private HookHolder(Context context, PackageFilter policy) {
        this.context = context;
        this.classLoader = context.getClassLoader();
        this.policy = policy;
        this.packageManager = context.getPackageManager();
        this.proxyComponent = new ComponentName(context, ResolverActivity.class);
        this.proxyAliasComponent = new ComponentName(context.getPackageName(), ResolverActivity.class.getName() + "Alias");
        this.resolverInfo = packageManager.resolveActivity(new Intent().setComponent(proxyComponent), 0);
        this.wrapsListSlice = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static HookHolder create(Context context, PackageFilter policy) {
        HookHolder holder = new HookHolder(context, policy);
        try {
            Class pm = Class.forName("android.content.pm.IPackageManager");
            ProxyInvoker.installFieldHook(null, Class.forName("android.app.ActivityThread"), "sPackageManager", pm,
                    new HandlerHookFactory(holder));
            ProxyInvoker.installFieldHook(context.getPackageManager(),
                    Class.forName("android.app.ApplicationPackageManager"), "mPM", pm, new HandlerHookFactory(holder));
        } catch (ClassNotFoundException e) {
            Log.warn("ShareRestrictionManager", "no package manager interface");
        }
        if (holder.restrictionHandler != null) {
            holder.restrictionHandler.setEnabled(true);
        }
        return holder;
    }

    /** Starts rewriting the app's share intents once the activity hooks are registered. */
    public void bindActivityHookRegistry(ActivityHookRegistry registry) {
        if (registry == null) {
            return;
        }
        this.registry = registry;
        ProxyInvoker.installProxyHook(new ActivityHookFactory(this));
        ProxyInvoker.installCallbackHook(new HandlerCallbackFactory() {
            @Override
            public Handler.Callback wrapCallback(Handler.Callback callback) {
                launchCallback = new LaunchActivityCallback(HookHolder.this, callback);
                launchCallback.setUnwrapEnabled(true);
                return launchCallback;
            }
        });
        if (startActivityInterceptor != null) {
            startActivityInterceptor.setIntercepting(true);
        }
    }

    /** A share intent without a fixed target goes to the SDK's chooser with the original inside. */
    Intent wrapIntent(Intent intent) {
        if (intent == null || intent.getComponent() != null || !registry.isEnabled() || !policy.isShareIntent(intent)) {
            return intent;
        }
        Intent wrapped = new Intent(context, ResolverActivity.class);
        wrapped.putExtra(IntentHelper.EXTRA_ORIGINAL, new Intent(intent));
        wrapped.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        return wrapped;
    }
}
