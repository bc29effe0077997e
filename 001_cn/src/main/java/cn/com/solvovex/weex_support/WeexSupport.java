package cn.com.solvovex.weex_support;

import android.app.Application;

import com.taobao.weex.WXSDKEngine;

import java.util.Map;

/**
 * The app's Weex module: starts the engine and keeps the handlers through which the Weex pages
 * reach the app (server calls, location, opening pages).
 */
public class WeexSupport {

    /**
     * Folder on the server that holds the page bundles.
     */
    public static String WEEX_URL;

    private static NetHandler sNetHandler;
    private static LocationHandler sLocationHandler;
    private static NavigatorHandler sNavigatorHandler;

    public static void init(Application application) {
        WXSDKEngine.initialize(application);
    }

    public static void setNetHandler(NetHandler handler) {
        sNetHandler = handler;
    }

    public static NetHandler getNetHandler() {
        return sNetHandler;
    }

    public static void setLocationHandler(LocationHandler handler) {
        sLocationHandler = handler;
    }

    public static LocationHandler getLocationHandler() {
        return sLocationHandler;
    }

    public static void setNavigatorHandler(NavigatorHandler handler) {
        sNavigatorHandler = handler;
    }

    public static NavigatorHandler getNavigatorHandler() {
        return sNavigatorHandler;
    }

    /**
     * Result of a handler call, handed back to the page.
     */
    public interface Callback {
        void invoke(Object result);
    }

    /**
     * Posts a form to the app's server with the user's token.
     */
    public interface NetHandler {
        void post(String url, Map<String, String> params, Callback callback);
    }

    /**
     * Reports the current location once.
     */
    public interface LocationHandler {
        void getLocation(Callback callback);
    }

    /**
     * Opens another Weex page.
     */
    public interface NavigatorHandler {
        void push(String url, String title);
    }
}
