/*
 * Sets up media provider redirection. The static block builds two parallel URI tables and picks
 * the provider-holder class name for the running API level. installHook puts
 * ContentProviderHandler on the binder proxy and initializes ProviderHookManager. Index i of
 * mediaStoreUris pairs with index i of redirectUris.
 */
package com.garsadex.sec.hook;

import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.hook.ProxyInvoker;

/**
 * 解决方式：接管与media provider相关的Uri对象，使其被内置的EMM 媒体提供器服务接管
 */
public class ContentProviderHook {
    static ProviderHookManager hookHelper;
    /**
     * Four external MediaStore URIs, in the order image media, image thumbnails, video media and
     * video thumbnails.
     */
    static final String[] mediaStoreUris;
    /**
     * Redirect targets at the same indices, with the thumbnails URI used for both thumbnail rows.
     */
    static final String[] redirectUris;

    /**
     * Read by ContentProviderHandler.replaceProvider through Class.forName.
     */
    static String providerHolderClass;

    static {
        mediaStoreUris = new String[] {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(),
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI.toString(),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString(),
                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI.toString()
            };

        redirectUris = new String[] {
                MediaUriTable.IMAGES_URI.toString(),
                MediaUriTable.THUMBNAILS_URI.toString(),
                MediaUriTable.VIDEO_URI.toString(),
                MediaUriTable.THUMBNAILS_URI.toString()
            };

        int version = Build.VERSION.SDK_INT;
        // From API 26 the holder is a top-level android.app class, while older versions nest it in
        // IActivityManager.
        if (version >= 26) {
            providerHolderClass = "android.app.ContentProviderHolder";
        } else {
            providerHolderClass = "android.app.IActivityManager$ContentProviderHolder";
        }
    }

    public static void installHook(Context context) {
        try {
            // hook 'IActivityManager' 的 getContentProvider()
            ProxyInvoker.installProxyHook(new ContentProviderHookInstaller());
            // Runs only if proxy installation did not throw. A failure in either step is logged,
            // and hookHelper can stay null.
            hookHelper = ProviderHookManager.getInstance().init(context);
        } catch (Exception e) {
            Log.error("ContentProviderHook", "installHook hook failed.", e);
        }
    }

}
