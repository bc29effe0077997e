/*
 * Home-screen module that shows the common functions as a four-column grid. bindData builds a
 * FunAbleAdapter from CommonFuncData and registers it with the badge notifier. While the module is
 * attached it listens on the default EventBus and refreshes the adapter whenever a
 * CommonFunctionChangeEvent arrives.
 */
package cn.com.solvovex.moac.ui.home.modules.commonfunction;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import cn.com.solvovex.moac.base.viewmodule.BaseViewModule;
import cn.com.solvovex.moac.ui.base.FunAbleAdapter;
import cn.com.solvovex.moac.utils.BadgeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 常用功能 module
 */
public class CommonFuncVM extends BaseViewModule<CommonFuncData, CommonFuncVH> {

    /**
     * Stays null until bindData runs, so change events that arrive before binding are ignored.
     */
    FunAbleAdapter adapter;

    public CommonFuncVM(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    public void onAttach() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    protected CommonFuncVH createViewHolder(@NonNull ViewGroup parent) {
        return new CommonFuncVH(parent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonFunctionChange(CommonFunctionChangeEvent event) {
        if (adapter != null) {
            // Rebuilds the whole list from the stored common functions, More entry included, on
            // the main thread.
            adapter.update(getData().getData());
        }
    }

    @Override
    protected void bindData(CommonFuncVH holder, CommonFuncData data) {
        adapter = new FunAbleAdapter(new FuncGridVHFactory(), data.getData(), 4);

        // The span count matches the 4 passed to the adapter.
        holder.funcRv.setLayoutManager(new GridLayoutManager(context, 4));
        holder.funcRv.setAdapter(adapter);
        // Lets the grid scroll together with its parent instead of scrolling on its own.
        holder.funcRv.setNestedScrollingEnabled(false);

        BadgeUtil.Notifier.getInstance().register(adapter);
    }

    @NonNull
    @Override
    protected CommonFuncData provideData() {
        return new CommonFuncData();
    }
}
