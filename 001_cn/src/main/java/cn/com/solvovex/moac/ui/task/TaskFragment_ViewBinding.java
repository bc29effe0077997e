/*
 * Binds a task fragment's list, type tabs, refresh layout and root layout from its inflated view,
 * and routes back-button clicks to the fragment's onBack. The constructor does all lookups at
 * once, and any missing required view throws there. unbind clears the same fields and the
 * listener, and it may run only once per binding.
 */
package cn.com.solvovex.moac.ui.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TaskFragment_ViewBinding implements Unbinder {
    private TaskFragment target;
    /**
     * Keeps the back-button view so that unbind can remove the click listener that the constructor
     * set on it.
     */
    private View view2131296574;

    @UiThread
    public TaskFragment_ViewBinding(final TaskFragment target, View source) {
        this.target = target;

        View view;
        target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
        target.tbTaskType = Utils.findRequiredViewAsType(source, R.id.tb_task_type, "field 'tbTaskType'", TabLayout.class);
        target.trlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'trlRefresh'", TwinklingRefreshLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // The back view is looked up without a cast because only its click is bound, not a field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view2131296574 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls
        // onBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskFragment target = this.target;
        // A second unbind fails here, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTask = null;
        target.tbTaskType = null;
        target.trlRefresh = null;
        target.llRoot = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the view
        // no longer holds it after unbind.
        view2131296574.setOnClickListener(null);
        view2131296574 = null;
    }
}
