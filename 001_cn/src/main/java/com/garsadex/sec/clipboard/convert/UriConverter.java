/*
 * Wraps a Uri in a reflectively loaded clipboard-URI data class, and unwraps it again, using the
 * bound setter and getter handles. The two methods serve ClipboardConverter in each direction.
 */
package com.garsadex.sec.clipboard.convert;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.reflect.RefClass;
import com.garsadex.reflect.RefMethod;

public final class UriConverter {

    private UriConverter() { }

    public static Class uriDataClass = RefClass.load(UriConverter.class,
            "android.sec.clipboard.data.list.ClipboardDataUri");

    public static RefMethod GetUri;
    public static RefMethod SetUri;

    /**
     * Returns null without logging unless both the class and the setter are bound. The class must
     * have an accessible no-argument constructor.
     */
    public static Object fromUri(Uri uri) {
        Object data = null;
        if (uriDataClass != null && SetUri != null) {
            try {
                data = uriDataClass.newInstance();

                SetUri.call(data, uri);

            } catch (Exception e) {
                Log.error("ClipboardDataUri", "newInstance failed", e);
                data = null;
            }
        }
        return data;
    }

    public static ClipData toClipData(Object v) {
        if (GetUri == null) {
            Log.error("ClipboardDataUri", "GetUri field not inited");
            return null;
        }
        // The result has one URI item under the URI-list MIME type.
        ClipData clipData = new ClipData("clipboarddragNdrop",
                new String[] { ClipDescription.MIMETYPE_TEXT_URILIST },
                new ClipData.Item((Uri) GetUri.call(v)));
        return clipData;
    }
}
