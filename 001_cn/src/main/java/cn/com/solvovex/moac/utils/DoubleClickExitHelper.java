package cn.com.solvovex.moac.utils;

import android.app.Activity;

import javax.inject.Inject;

/**
 * 主界面的“再按一次退出”帮助类，按所在的 Activity 创建
 */
public class DoubleClickExitHelper {

    private final Activity mActivity;

    @Inject
    public DoubleClickExitHelper(Activity activity) {
        mActivity = activity;
    }
}
