package cn.com.solvovex.moac.utils;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class ViewUtils {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
