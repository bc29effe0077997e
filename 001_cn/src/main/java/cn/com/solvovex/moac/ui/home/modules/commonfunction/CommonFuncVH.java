package cn.com.solvovex.moac.ui.home.modules.commonfunction;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.base.viewmodule.ViewHolder;

/**
 * Holder for the common-functions module; the base ViewHolder inflates the layout given below, and
 * the grid RecyclerView is bound from rv_func.
 */
public class CommonFuncVH extends ViewHolder {
    @BindView(R.id.rv_func)
    RecyclerView funcRv;

    public CommonFuncVH(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected int giveLayoutId() {
        return R.layout.item_module_common_function;
    }
}
