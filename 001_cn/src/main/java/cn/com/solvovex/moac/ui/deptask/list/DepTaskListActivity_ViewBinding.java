/*
 * Finds the activity's title text, tab strip and pager by resource id and stores them in its
 * fields, then clears them again on unbind. Each lookup is required and type-checked, so a missing
 * id or a different view class throws while binding. unbind may run only once.
 */
package cn.com.solvovex.moac.ui.deptask.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class DepTaskListActivity_ViewBinding implements Unbinder {
  private DepTaskListActivity target;

  @UiThread
  public DepTaskListActivity_ViewBinding(DepTaskListActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepTaskListActivity_ViewBinding(DepTaskListActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.taskTypeTb = Utils.findRequiredViewAsType(source, R.id.tb_task_type, "field 'taskTypeTb'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepTaskListActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.taskTypeTb = null;
    target.vp = null;
  }
}
