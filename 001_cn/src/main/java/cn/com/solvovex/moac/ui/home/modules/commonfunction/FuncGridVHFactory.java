package cn.com.solvovex.moac.ui.home.modules.commonfunction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.FunAbleAdapter;

/**
 * Creates FuncGridVH cells for FunAbleAdapter and ignores viewType. Inflation passes the parent
 * for layout params with attachToRoot false, because the RecyclerView adds the view itself.
 */
public class FuncGridVHFactory extends FunAbleAdapter.ViewHolderFactory {

    @Override
    public FunAbleAdapter.ViewHolder create(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_common_function, parent, false);
        return new FuncGridVH(inflate);
    }
}
