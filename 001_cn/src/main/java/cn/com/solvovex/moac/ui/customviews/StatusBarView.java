/*
 * Adds nothing to View, so its size and appearance come only from the layout attributes and
 * background it is given.
 */
package cn.com.solvovex.moac.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 用于填充状态栏位置的占位View。
 */

public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
