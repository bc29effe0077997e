package cn.com.solvovex.moac.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import cn.com.solvovex.moac.ui.base.BaseActivity;

/**
 * 界面相关的换算和查找
 */
public class UIUtils {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 从 View 的 Context 找到所在的 BaseActivity，找不到时返回 null
     */
    public static BaseActivity getBaseActivityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseActivity) {
                return (BaseActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
