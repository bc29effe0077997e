/*
 * Wraps a CharSequence in a reflectively loaded clipboard-text data class, and unwraps it again,
 * using the bound setter and getter handles. ClipboardConverter uses it for plain text, HTML and
 * coerced text.
 */
package com.garsadex.sec.clipboard.convert;

import android.content.ClipData;
import android.content.ClipDescription;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.reflect.RefClass;
import com.garsadex.reflect.RefMethod;

public final class TextConverter {

    private TextConverter() { }

    public static Class textDataClass = RefClass.load(TextConverter.class,
            "android.sec.clipboard.data.list.ClipboardDataText");

    public static RefMethod GetText;
    public static RefMethod SetText;

    /**
     * Returns null without logging unless both the class and the setter are bound. The class must
     * have an accessible no-argument constructor.
     */
    public static Object fromText(CharSequence text) {
        Object data = null;
        if (textDataClass != null && SetText != null) {
            try {
                data = textDataClass.newInstance();

                SetText.call(data, text);

            } catch (Exception e) {
                Log.error("ClipboardDataText", "newInstance failed", e);
                data = null;
            }
        }
        return data;
    }

    public static ClipData toClipData(Object v) {
        if (GetText == null) {
            Log.error("ClipboardDataText", "GetText field not inited");
            return null;
        }
        // The result has one plain-text item under the plain-text MIME type, whatever the getter
        // returns.
        ClipData clipData = new ClipData("clipboarddragNdrop",
                new String[] { ClipDescription.MIMETYPE_TEXT_PLAIN },
                new ClipData.Item((CharSequence) GetText.call(v)));
        return clipData;
    }
}
