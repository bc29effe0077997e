/*
 * A proxy handler that, when enabled, intercepts getContentProvider and replaces the provider
 * binder inside each returned holder with a ProviderCallProxy. For the media authority it also
 * fetches the holder of the EMM media provider and gives that provider to the same proxy as a
 * second target. The holder class name comes from ContentProviderHook, which picks it by API
 * level.
 */
package com.garsadex.sec.hook;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.hook.ProxyInvoker;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ContentProviderHandler implements InvocationHandler {

    private Object target;
    private boolean enabled;

    public ContentProviderHandler(Object target) {
        this.target = target;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object ret;
        // Calls when disabled, and every other method, are forwarded unchanged.
        if (!enabled || !method.getName().equals("getContentProvider")) {
            ret = ProxyInvoker.invoke(this.target, method, args);
        } else {
            ret = null;
            Object proxyHolder = null;
            // args[1] is taken to be the authority string.
            String providerName = (String) args[1];

            // 先调用原方法，验证provider是否存在，否则不应该hook
            ret = ProxyInvoker.invoke(this.target, method, args);
            // A null holder means the authority did not resolve, so nothing is replaced.
            if (ret == null) {
                return ret;
            }

            if ("media".equals(providerName)) {
                Log.info("ContentProviderHook", "MediaProvider detected!");
                // args is changed in place and reused for the second call while ret keeps the
                // first holder. A null second holder leaves the proxy without a redirect target.
                args[1] = "com.garsadex.emm.providers.media";
                proxyHolder = ProxyInvoker.invoke(this.target, method, args);
                Log.info("ContentProviderHook", "redirectHolder " + proxyHolder);
            }

            replaceProvider(providerName, ret, proxyHolder);
        }

        return ret;
    }


    /**
     * Reads the holder's public provider field by reflection. A null provider leaves the holder
     * untouched, and any reflection failure is logged and the holder keeps its original provider.
     */
    private static void replaceProvider(String providerName, Object holder, Object proxyHolder) {
        try {
            Class clazz = Class.forName(ContentProviderHook.providerHolderClass);
            Field f = clazz.getField("provider");
            f.setAccessible(true);
            Object iContentProvider = f.get(holder);
            if (iContentProvider == null) {
                return;
            }

            Object proxyIContentProvider = null;
            if (proxyHolder != null) {
                proxyIContentProvider = f.get(proxyHolder);
            }

            Class proxyInterface = Class.forName("android.content.IContentProvider");
            Class[] clazzProxy = new Class[]{proxyInterface};
            ProviderCallProxy proxy = new ProviderCallProxy(providerName,
                    iContentProvider, proxyIContentProvider);
            // The proxy implements IContentProvider through that interface's own class loader and
            // is written back into the same holder the caller receives.
            Object proxyObj = Proxy
                    .newProxyInstance(clazzProxy[0].getClassLoader(), clazzProxy, proxy);
            f.set(holder, proxyObj);
        } catch (Exception e) {
            Log.error("ContentProviderHook", "replace failed.", e);
        }
    }

}
