/*
 * Finds the task fragment's views by resource id inside the fragment's root view and stores them
 * in its fields: the list, the refresh container, the empty-state layout, four text labels and the
 * progress tab strip. unbind sets them back to null. Each lookup is required and type-checked, so
 * a missing id or a different view class throws while binding. unbind may be called only once; a
 * second call throws.
 */
package cn.com.solvovex.moac.ui.deptask.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.customviews.RefreshLayout;

public class TaskListFragment_ViewBinding implements Unbinder {
  private TaskListFragment target;

  @UiThread
  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    this.target = target;

    // source is the fragment's inflated view, so these ids are looked up only inside it.
    target.taskRv = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'taskRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", LinearLayout.class);
    target.ongoingTv = Utils.findRequiredViewAsType(source, R.id.tv_ongoing, "field 'ongoingTv'", TextView.class);
    target.warningTv = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'warningTv'", TextView.class);
    target.overdueTv = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'overdueTv'", TextView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'allTv'", TextView.class);
    target.progressTl = Utils.findRequiredViewAsType(source, R.id.tl_progress, "field 'progressTl'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a later unbind detect that the bindings are already gone.
    this.target = null;

    target.taskRv = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.ongoingTv = null;
    target.warningTv = null;
    target.overdueTv = null;
    target.allTv = null;
    target.progressTl = null;
  }
}
