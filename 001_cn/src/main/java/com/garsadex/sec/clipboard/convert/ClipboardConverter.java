/*
 * Converts between the platform ClipData and vendor clipboard data objects whose classes and
 * methods are bound by reflection. toClipboardData first tries the vendor converter singleton
 * through the two method handles below. If either handle is unbound or the singleton is null, it
 * builds a typed data object from the first item, chosen by the first MIME type. toClipData goes
 * the other way: it asks a ClipboardData object for its own ClipData, then picks a per-type
 * converter by assignability, and finally falls back to ClipboardDataConverter.
 */
package com.garsadex.sec.clipboard.convert;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.reflect.RefClass;
import com.garsadex.reflect.RefMethod;
import com.garsadex.reflect.RefStaticMethod;

/*
 * android.sec.clipboard.ClipboardConverter
 */
public final class ClipboardConverter {

    private ClipboardConverter() { }

    // The reflective fields below are bound by their names when the class is loaded
    public static Class converterClass = RefClass.load(ClipboardConverter.class, "android.sec.clipboard.ClipboardConverter");

    // android.sec.clipboard.ClipboardConverter.getInstance(android.content.Context)
    public static RefStaticMethod getInstance;

    // android.sec.clipboard.ClipboardConverter.ClipDataToClipbaordData(android.content.ClipData)
    public static RefMethod ClipDataToClipbaordData;

    /**
     * The do/while(false) lets each failed precondition break straight to the manual fallback. A
     * non-null vendor instance returns its conversion result directly, even when that result is
     * null.
     */
    public static Object toClipboardData(Context context, ClipData clipData) {
        do {
            if (getInstance == null || ClipDataToClipbaordData == null) {
                break;
            }

            Object instance = getInstance.call(context);
            if (instance == null) {
                break;
            }

            return ClipDataToClipbaordData.call(instance, clipData);
        } while (false);

        // Only item 0 and MIME type 0 are used, so a null or empty ClipData, or a description with
        // no MIME types, returns null. HTML goes through getText and is stored as text, and any
        // unrecognised type is coerced to text using the context.
        Object v = null;
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipDescription desc = clipData.getDescription();
            if (desc != null && desc.getMimeTypeCount() > 0) {
                String type = desc.getMimeType(0);

                if (ClipDescription.MIMETYPE_TEXT_PLAIN.equals(type)) {
                    v = TextConverter.fromText(clipData.getItemAt(0).getText());
                } else if (ClipDescription.MIMETYPE_TEXT_HTML.equals(type)) {
                    v = TextConverter.fromText(clipData.getItemAt(0).getText());
                } else if (ClipDescription.MIMETYPE_TEXT_URILIST.equals(type)) {
                    v = UriConverter.fromUri(clipData.getItemAt(0).getUri());
                } else if (ClipDescription.MIMETYPE_TEXT_INTENT.equals(type)) {
                    v = IntentConverter.fromIntent(clipData.getItemAt(0).getIntent());
                } else {
                    v = TextConverter.fromText(clipData.getItemAt(0).coerceToText(context));
                }
            }

        }
        return v;
    }

    /**
     * A null target class, meaning the reflective load failed, never matches, so that converter
     * branch is skipped.
     */
    private static boolean isAssignable(Class clazz, Class targetClass) {
        return targetClass != null && targetClass.isAssignableFrom(clazz);
    }

    /**
     * Logs and returns null when either context or v is null.
     */
    public static ClipData toClipData(Context context, Object v) {
        ClipData clipData = null;
        if (context != null && v != null) {
            Class clazz = v.getClass();

            // A non-null result from the object's own getClipData wins. A null result falls
            // through to the type checks below.
            if (ClipboardDataConverter.getClipData != null
                    && isAssignable(clazz, ClipboardDataConverter.dataClass)) {
                clipData = (ClipData) ClipboardDataConverter.getClipData.call(v);
                if (clipData != null)
                    return clipData;
            }

            // The checks run in order and the first assignable class wins, so a type assignable to
            // several would take the earliest branch.
            if (isAssignable(clazz, TextConverter.textDataClass)) {
                clipData = TextConverter.toClipData(v);
            } else if (isAssignable(clazz, UriConverter.uriDataClass)) {
                clipData = UriConverter.toClipData(v);
            } else if (isAssignable(clazz, IntentConverter.intentDataClass)) {
                clipData = IntentConverter.toClipData(v);
            } else if (isAssignable(clazz, HtmlFragmentConverter.htmlFragmentClass)) {
                clipData = HtmlFragmentConverter.toClipData(v);
            }

            // Last resort for any object no branch handled, or whose converter returned null.
            if (clipData == null) {
                clipData = ClipboardDataConverter.toClipData(v);
            }

        } else {
            Log.error("ClipboardConverter", "Invalid Argument: " + context + ", " + v);
        }

        return clipData;
    }

}
