/*
 * Builds a fixed-style text row for use inside an AbsListView: a full-width item showing a
 * localized header string with medium text, a 56dp minimum height, and white background with grey
 * text.
 */
package com.garsadex.sec.share.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.garsadex.ssl.vpn.common.UiStrings;

public class ResolverDifferentItemHeader extends TextView {

    private final Context context;

    private final DisplayMetrics metrics;

    public ResolverDifferentItemHeader(Context context) {
        super(context);
        this.context = context;
        metrics = this.context.getResources().getDisplayMetrics();

        // AbsListView.LayoutParams means this view expects to be added to a list view, for example
        // as a header.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setText(UiStrings.text.resolverDifferentItemHeader);
        setMinHeight(dpToPx(56));
        TypedArray styledAttributes = this.context.obtainStyledAttributes(new int[]{android.R.attr.textAppearanceMedium});
        // Falls back to resource id 0 when the theme lacks textAppearanceMedium. The TypedArray is
        // recycled as soon as the id is read.
        int textAppearanceResId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
        setTextAppearance(this.context, textAppearanceResId);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8));
        // Opaque white background with opaque mid-grey text, applied after the text appearance so
        // these colours take effect.
        setBackgroundColor(0xffffffff);
        setTextColor(0xff888888);
    }

    private int dpToPx(float dp) {
        // Scales dp by the screen density and truncates to an int. At density 2.0, 56dp becomes
        // 112px; at density 1.5, 8dp becomes 12px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
