/*
 * Turns an instance of the reflectively loaded ClipboardData class back into a ClipData by calling
 * its bound getClipData method. If either the class handle or the method handle is null, every
 * call logs and returns null.
 */
package com.garsadex.sec.clipboard.convert;

import android.content.ClipData;
import android.os.Parcel;
import android.os.Parcelable;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.reflect.RefClass;
import com.garsadex.reflect.RefMethod;

public final class ClipboardDataConverter {
    private ClipboardDataConverter() { }

    public static Class dataClass = RefClass.load(ClipboardDataConverter.class, "android.sec.clipboard.data.ClipboardData");

    public static RefMethod getClipData;

    public static ClipData toClipData(Object v) {
        if (dataClass != null && getClipData != null) {
            // This check also rejects a null v, and only instances of the loaded class pass.
            if ( v!= null && dataClass.isAssignableFrom(v.getClass())) {
                if (v instanceof Parcelable) {
                    // The parcel is obtained per call and recycled in finally, so it goes back to
                    // the pool even when writeToParcel or the reflective call throws.
                    Parcel p = Parcel.obtain();
                    ClipData clipData = null;

                    try {
                        ((Parcelable) v).writeToParcel(p, 0);
                        clipData = (ClipData) getClipData.call(v);
                    } finally {
                        if (p != null) {
                            p.recycle();
                        }
                    }

                    return clipData;
                } else {
                    Log.error("ClipboardData", "not Parcelable compatible type");
                }
            } else {
                Log.error("ClipboardData", "not ClipboardData compatible type");
            }
        } else {
            Log.error("ClipboardData", "method not init or init failed");
        }
        return null;
    }
}
