/*
 * Intercepts package-manager calls on a wrapped target so that, while enabled, share intents only
 * list or resolve to activities whose package the policy allows. Filtered query results are
 * converted to and from a ParceledListSlice when the holder says the call returns one. Every other
 * call, and every call while disabled, is forwarded unchanged. The policy, proxy components,
 * resolver entry and package manager all come from the shared HookHolder.
 */
package com.garsadex.sec.share;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.hook.ProxyInvoker;
import com.garsadex.sec.share.parcel.ParcelableListSlice;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

class ShareRestrictionHandler implements InvocationHandler {

    final HookHolder manager;

    /**
     * Starts false, so a newly built handler forwards every call until setEnabled(true) is called.
     */
    private boolean enabled;

    private final Object target;

    public ShareRestrictionHandler(HookHolder manager, Object target) {
        this.manager = manager;
        this.enabled = false;
        this.target = target;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (!enabled)
            return ProxyInvoker.invoke(target, method, args);

        Object result;
        String methodName = method.getName();
        // Both intercepted branches assume args[0] is the Intent being queried or resolved.
        if (methodName.equals("queryIntentActivities") && manager.policy.isShareIntent((Intent) args[0])) {
            Intent intent = (Intent) args[0];
            Log.info("ShareRestrictionManager", "queryIntentActivities: " + intent);
            boolean readfile = manager.policy.readsFile(intent);
            boolean hasSlice = manager.wrapsListSlice;
            List oldList = hasSlice ? ParcelableListSlice.unwrap(ProxyInvoker.invoke(target, method, args)) : (List) ProxyInvoker
                    .invoke(target, method, args);
            result = oldList;
            // Blocked entries are removed from the returned list itself. The readsFile flag lets
            // the policy judge a package differently when the intent reads a file.
            for (Iterator iter = oldList.iterator(); iter.hasNext();) {
                ResolveInfo ri = (ResolveInfo) iter.next();
                if (!manager.policy.isAllowed(ri.activityInfo.packageName, readfile))
                    iter.remove();
            }
            // Wraps the list again so the caller receives the same slice type the target method
            // returns.
            if (hasSlice)
                result = ParcelableListSlice.wrap(oldList);
        } else if (methodName.equals("resolveIntent") && manager.policy.isShareIntent((Intent) args[0])) {
            // 默认项为代理组件或不允许的应用时重新解析
            Intent intent = (Intent) args[0];
            Log.info("ShareRestrictionManager", "resolveIntent: " + intent);
            boolean readfile = manager.policy.readsFile(intent);
            result = ProxyInvoker.invoke(target, method, args);

            if (result != null && ((ResolveInfo) result).activityInfo != null) {
                ResolveInfo ri = (ResolveInfo) result;
                ComponentName cName = new ComponentName(ri.activityInfo.applicationInfo.packageName,
                        ri.activityInfo.name);
                boolean b = cName.equals(manager.proxyComponent) || cName.equals(manager.proxyAliasComponent);
                // The proxy's own components are never kept as the default, even when the policy
                // allows their package.
                if (b || !manager.policy.isAllowed(ri.activityInfo.packageName, readfile)) {
                    List<ResolveInfo> resList = manager.packageManager.queryIntentActivities(intent,
                            PackageManager.MATCH_DEFAULT_ONLY);
                    // Example: if the fallback query finds one match, it becomes the result. Three
                    // matches yield the chooser resolverInfo, and zero matches yield null.
                    if (resList.size() > 0) {
                        if (resList.size() == 1)
                            result = resList.get(0);
                        else {
                            // From API 17 each caller gets its own copy of the held resolver
                            // entry. Older releases return the shared instance itself.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                                result = new ResolveInfo(manager.resolverInfo);
                            else
                                result = manager.resolverInfo;
                        }
                    } else
                        result = null;
                }
            }
        } else
            result = ProxyInvoker.invoke(target, method, args);

        return result;
    }
}
