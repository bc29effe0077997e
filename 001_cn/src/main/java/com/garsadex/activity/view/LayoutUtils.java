package com.garsadex.activity.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.InputStream;

/**
 * Sizes, fonts and drawables of the SDK's screens, which build their views in code. Sizes scale
 * with the screen density; the screen size is read again by adjust() on each configuration change.
 */
public class LayoutUtils {
    private static DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    private static boolean tablet = false;

    /** Reads the screen size and class of the context; screens call it on create and on rotation. */
    public static void adjust(Context context) {
        metrics = context.getResources().getDisplayMetrics();
        Configuration cfg = context.getResources().getConfiguration();
        tablet = (cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void apply(Activity activity) {
        adjust(activity);
    }

    public static int getScreenWidth() {
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        return metrics.heightPixels;
    }

    public static boolean isTablet(Context context) {
        adjust(context);
        return tablet;
    }

    public static boolean isPad(Context context) {
        return isTablet(context);
    }

    public static boolean isLargeScreen(Context context) {
        return isTablet(context);
    }

    public static boolean isCompact(Context context) {
        return !isTablet(context);
    }

    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static int dipToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dp(int dp) {
        return dpToPx((float) dp);
    }

    /** Body text 16sp (18sp on tablets); large text one step bigger. */
    public static void applyFontSize(TextView view, boolean large) {
        float size = (tablet ? 18 : 16) + (large ? 2 : 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** As applyFontSize; bold makes labels stand out. */
    public static void applyTextStyle(TextView view, boolean bold) {
        applyFontSize(view, false);
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public static int getDialogTheme(Context context) {
        return android.R.style.Theme_Holo_Light_Dialog_NoActionBar;
    }

    /** Sizes an auth dialog's window: 90% of the width in portrait, 60% in landscape. */
    public static void applyDialogWindow(Context context, Dialog dialog) {
        adjust(context);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = (int) (getScreenWidth() * (getScreenWidth() > getScreenHeight() ? 0.6f : 0.9f));
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
    }

    public static void setupDialogWindow(Context context, Dialog dialog) {
        applyDialogWindow(context, dialog);
    }

    public static Drawable createColorDrawable(int color) {
        return new ColorDrawable(color);
    }

    /** A filled rectangle with corners of radiusDp. */
    public static Drawable roundRectDrawable(int radiusDp, int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dpToPx((float) radiusDp));
        return d;
    }

    public static Drawable roundedBackground(int radiusDp, int color) {
        return roundRectDrawable(radiusDp, color);
    }

    /** A filled rectangle with the eight corner radii (pixels) of GradientDrawable. */
    public static Drawable roundedBackground(float[] radii, int color) {
        return cornerDrawable(radii, color);
    }

    public static Drawable cornerDrawable(float[] radii, int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadii(radii);
        return d;
    }

    /** An image from the app's assets, or null when it is not there. */
    public static Bitmap loadBitmap(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    public static Bitmap loadImage(Context context, String name) {
        return loadBitmap(context, name);
    }

    public static Bitmap loadAssetBitmap(Context context, String name) {
        return loadBitmap(context, name);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
