/*
 * Wires each view in a task-list row to its holder's fields by resource id, and sets them back to
 * null on unbind. Every lookup is required, so a row layout missing any of these ids fails when
 * the holder is built rather than later when a row is bound. Each lookup also checks the view's
 * class. unbind may run only once; a second call throws because target has already been cleared.
 */
package cn.com.solvovex.moac.ui.deptask.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.custom.NumberProgressBarGradient;

public class TaskListAdapter$VH_ViewBinding implements Unbinder {
  private TaskListAdapter.VH target;

  @UiThread
  public TaskListAdapter$VH_ViewBinding(TaskListAdapter.VH target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    // The progress view must be a NumberProgressBarGradient; if the layout puts a different class
    // at this id, the type check throws.
    target.progressPb = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressPb'", NumberProgressBarGradient.class);
    target.deadlineTv = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'deadlineTv'", TextView.class);
    target.respDepTv = Utils.findRequiredViewAsType(source, R.id.tv_resp_dep, "field 'respDepTv'", TextView.class);
    target.respPerTv = Utils.findRequiredViewAsType(source, R.id.tv_resp_per, "field 'respPerTv'", TextView.class);
    // The five flag icons bound from here on are shown or hidden per row by the adapter.
    target.urgeFlagIv = Utils.findRequiredViewAsType(source, R.id.iv_flag_urge, "field 'urgeFlagIv'", ImageView.class);
    target.chargeFlagIv = Utils.findRequiredViewAsType(source, R.id.iv_flag_charge, "field 'chargeFlagIv'", ImageView.class);
    target.overdueFlagIv = Utils.findRequiredViewAsType(source, R.id.iv_flag_overdue, "field 'overdueFlagIv'", ImageView.class);
    target.warningFlagIv = Utils.findRequiredViewAsType(source, R.id.iv_flag_warning, "field 'warningFlagIv'", ImageView.class);
    target.finishFlagIv = Utils.findRequiredViewAsType(source, R.id.iv_flag_finish, "field 'finishFlagIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of setting the
    // fields to null twice.
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.progressPb = null;
    target.deadlineTv = null;
    target.respDepTv = null;
    target.respPerTv = null;
    target.urgeFlagIv = null;
    target.chargeFlagIv = null;
    target.overdueFlagIv = null;
    target.warningFlagIv = null;
    target.finishFlagIv = null;
  }
}
