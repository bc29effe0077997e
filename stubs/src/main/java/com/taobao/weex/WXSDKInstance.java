// Plain stand-in for a Weex page instance (not rebuilt): it runs no bundle and shows the page's name and address.
package com.taobao.weex;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

public class WXSDKInstance {

    private final Context context;
    private IWXRenderListener listener;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.listener = listener;
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData) {
        if (listener == null) {
            return;
        }
        if (!WXSDKEngine.isInitialized()) {
            listener.onException(this, "-1", "Weex engine not initialized");
            return;
        }
        TextView view = new TextView(context);
        view.setText(pageName + "\n" + url);
        listener.onViewCreated(this, view);
    }

    public void onActivityDestroy() {
        listener = null;
    }
}
