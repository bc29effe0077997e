// Stand-in for AutoLayout's AutoUtils (not served): scales sizes given in design pixels to the screen.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A view's sizes are read as pixels of a design screen whose width the app's manifest gives as the
 * application meta-data "design_width", and are scaled by screen width / design width. Without that
 * meta-data the sizes are taken as they are and nothing changes.
 */
public class AutoUtils {

    private static float scale;

    private AutoUtils() {
    }

    /**
     * Scales the width and height that the view's layout params give in pixels.
     */
    public static void autoSize(View view) {
        float s = scale(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (s == 1f || lp == null) {
            return;
        }
        if (lp.width > 0) {
            lp.width = Math.round(lp.width * s);
        }
        if (lp.height > 0) {
            lp.height = Math.round(lp.height * s);
        }
        view.setLayoutParams(lp);
    }

    /**
     * Scales the size, the margins, the padding and, for text, the text size.
     */
    public static void auto(View view) {
        autoSize(view);
        float s = scale(view.getContext());
        if (s == 1f) {
            return;
        }
        view.setPadding(Math.round(view.getPaddingLeft() * s), Math.round(view.getPaddingTop() * s),
                Math.round(view.getPaddingRight() * s), Math.round(view.getPaddingBottom() * s));
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMargins(Math.round(lp.leftMargin * s), Math.round(lp.topMargin * s),
                    Math.round(lp.rightMargin * s), Math.round(lp.bottomMargin * s));
            view.setLayoutParams(lp);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * s);
        }
    }

    private static synchronized float scale(Context context) {
        if (scale == 0) {
            scale = 1f;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                int designWidth = meta != null ? meta.getInt("design_width") : 0;
                if (designWidth > 0) {
                    scale = (float) context.getResources().getDisplayMetrics().widthPixels / designWidth;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // no meta-data to read: sizes stay as they are
            }
        }
        return scale;
    }
}
