/*
 * Wraps an Intent in a reflectively loaded clipboard-intent data class, and unwraps it again,
 * using the bound setter and getter handles. fromIntent serves ClipboardConverter.toClipboardData
 * and toClipData serves ClipboardConverter.toClipData.
 */
package com.garsadex.sec.clipboard.convert;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.reflect.RefClass;
import com.garsadex.reflect.RefMethod;

public final class IntentConverter {

    private IntentConverter() { }

    public static Class intentDataClass = RefClass.load(IntentConverter.class,
            "android.sec.clipboard.data.list.ClipboardDataIntent");

    public static RefMethod GetIntent;

    public static RefMethod SetIntent;

    /**
     * Returns null without logging unless both the class and the setter are bound. The class must
     * have an accessible no-argument constructor.
     */
    public static Object fromIntent(Intent intent) {
        Object data = null;
        if (intentDataClass != null && SetIntent != null) {
            try {
                data = intentDataClass.newInstance();

                SetIntent.call(data, intent);

            } catch (Exception e) {
                Log.error("ClipboardDataIntent", "newInstance failed", e);
                data = null;
            }
        }
        return data;
    }

    public static ClipData toClipData(Object v) {
        if (GetIntent == null) {
            Log.error("ClipboardDataIntent", "GetIntent field not inited");
            return null;
        }
        // The result has a single intent item under the intent MIME type, and a null from the
        // getter still becomes that item.
        ClipData clipData = new ClipData("clipboarddragNdrop",
                new String[] { ClipDescription.MIMETYPE_TEXT_INTENT },
                new ClipData.Item((Intent) GetIntent.call(v)));
        return clipData;
    }
}
