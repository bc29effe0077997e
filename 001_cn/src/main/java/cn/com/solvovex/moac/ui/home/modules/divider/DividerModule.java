/*
 * Module that draws a plain coloured strip between home modules, with a fixed height given in dp.
 */
package cn.com.solvovex.moac.ui.home.modules.divider;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.moac.base.viewmodule.BaseViewModule;
import cn.com.solvovex.moac.utils.UIUtils;

public class DividerModule extends BaseViewModule<DividerData, DividerVH> {
    private int height;

    @ColorRes
    private int colorRes;

    public DividerModule(@NonNull ViewGroup parent, float heightDp, @ColorRes int colorId) {
        super(parent);
        // Converted to pixels once here; for example, 8 dp on a density-2 screen gives about 16
        // px.
        this.height = UIUtils.dip2px(heightDp);
        this.colorRes = colorId;
    }

    @Override
    protected DividerVH createViewHolder(@NonNull ViewGroup parent) {
        return new DividerVH(parent);
    }

    @Override
    protected void bindData(DividerVH holder, DividerData data) {
        View view = holder.getView();
        // Takes a colour resource id, not a colour value.
        view.setBackgroundResource(colorRes);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Reuses the existing layout params, so only the height changes and the width from the
        // layout stays.
        lp.height = height;
        view.setLayoutParams(lp);
    }

    @NonNull
    @Override
    protected DividerData provideData() {
        return new DividerData();
    }

    /**
     * Nothing to start or stop: the divider holds no timers or subscriptions.
     */
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }
}
