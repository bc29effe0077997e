/*
 * Builds a one-item HTML ClipData from a reflectively loaded HTML-fragment object by reading its
 * plain text, HTML and first-image-path fields through bound field handles.
 * ClipboardConverter.toClipData calls it for matching objects.
 */
package com.garsadex.sec.clipboard.convert;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.reflect.RefClass;
import com.garsadex.reflect.RefField;
import com.garsadex.reflect.RefMethod;

import java.io.File;

public final class HtmlFragmentConverter {
    private HtmlFragmentConverter() { }

    public static Class htmlFragmentClass = RefClass.load(HtmlFragmentConverter.class,
            "android.sec.clipboard.data.list.ClipboardDataHTMLFragment");

    public static RefField mValue;
    public static RefField mValuePlainText;
    public static RefField mFirstImgPath;
    public static RefMethod SetHTMLFragment;

    /**
     * All three fields must be bound. The first image path goes through Uri.fromFile when set; a
     * null path value gives an item without a URI.
     */
    public static ClipData toClipData(Object v) {

        if (mFirstImgPath != null && mValue != null && mValuePlainText != null) {
            String firstImgPath = (String) mFirstImgPath.get(v);
            ClipData clipDate = new ClipData("clipboarddragNdrop",
                    new String[] { ClipDescription.MIMETYPE_TEXT_HTML },
                    new ClipData.Item((CharSequence) mValuePlainText.get(v), (String)mValue.get(v), null, firstImgPath == null ? null : Uri.fromFile(new File(firstImgPath))));
            return clipDate;
        }

        // Reached when any one of the three field handles is unbound, and nothing is read from v.
        Log.error("ClipboardDataHTMLFragment", "some fields not inited");
        return null;
    }
}
