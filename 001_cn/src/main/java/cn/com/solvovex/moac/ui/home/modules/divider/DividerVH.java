package cn.com.solvovex.moac.ui.home.modules.divider;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.base.viewmodule.ViewHolder;

/**
 * Holder for the divider module; the base class inflates the layout returned below, and
 * DividerModule then sets its colour and height.
 */
public class DividerVH extends ViewHolder {

    public DividerVH(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected int giveLayoutId() {
        return R.layout.layout_chat_list;
    }
}
