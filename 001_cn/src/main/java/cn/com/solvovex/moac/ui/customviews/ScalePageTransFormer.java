/*
 * Scales each ViewPager page by its offset from the centre. The scale is 1.0 when the page is
 * centred, shrinks linearly to 0.85 at one page width away, and is held at 0.85 beyond that.
 */
package cn.com.solvovex.moac.ui.customviews;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 *  ViewPager页面切换时的缩放效果，
 *  基于ViewPager.PageTransformer
 */

public class ScalePageTransFormer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @SuppressLint("NewApi")
    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            if (position < 0) {
                // For position -0.5 the factor is 0.85 + 0.15 × 0.5 = 0.925; the right-hand branch
                // mirrors this with 1 - position.
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 + position);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            } else {
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            }
        }else{
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
