/*
 * Connects TaskAdapter.ViewHolder to its row layout. The constructor looks up five views by id and
 * stores each one in the matching holder field. unbind() sets those fields and its own target
 * reference to null. Only the first unbind succeeds, and any later call throws
 * IllegalStateException.
 */
package cn.com.solvovex.moac.ui.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.custom.NumberProgressBarGradient;

public class TaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.ViewHolder target;

  @UiThread
  public TaskAdapter$ViewHolder_ViewBinding(TaskAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. The quoted field name is used in that error message.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.creatorTv = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'creatorTv'", TextView.class);
    target.fzrTv = Utils.findRequiredViewAsType(source, R.id.tv_fzr, "field 'fzrTv'", TextView.class);
    // The progress field holds the custom NumberProgressBarGradient, not a TextView.
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'progressTv'", NumberProgressBarGradient.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskName = null;
    target.creatorTv = null;
    target.fzrTv = null;
    target.progressTv = null;
    target.ivState = null;
  }
}
