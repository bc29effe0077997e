/*
 * Fills a TaskListAdapter.VH holder's three text views from its item view and clears them again on
 * unbind; it binds no clicks, since the holder sets its own listener.
 */
package cn.com.solvovex.moac.ui.task.changxing.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class TaskListAdapter$VH_ViewBinding implements Unbinder {
  private TaskListAdapter.VH target;

  @UiThread
  public TaskListAdapter$VH_ViewBinding(TaskListAdapter.VH target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.viewTv = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'viewTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter.VH target = this.target;
    // Calling unbind twice throws because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.viewTv = null;
    target.statusTv = null;
  }
}
