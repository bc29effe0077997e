/*
 * Wires the five views of a sub-task list row into a SubTaskAdapter.ViewHolder and later releases
 * them. The constructor looks each view up by id in the row and stores it in the holder's field,
 * and unbind clears those fields again.
 */
package cn.com.solvovex.moac.ui.task.taskdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class SubTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubTaskAdapter.ViewHolder target;

  @UiThread
  public SubTaskAdapter$ViewHolder_ViewBinding(SubTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // quoted text names the field in that error.
    target.tvTaskUser = Utils.findRequiredViewAsType(source, R.id.tv_task_user, "field 'tvTaskUser'", TextView.class);
    target.tvTaskFzr = Utils.findRequiredViewAsType(source, R.id.tv_task_fzr, "field 'tvTaskFzr'", TextView.class);
    target.tvTaskProgress = Utils.findRequiredViewAsType(source, R.id.tv_task_progress, "field 'tvTaskProgress'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTaskAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of quietly
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskUser = null;
    target.tvTaskFzr = null;
    target.tvTaskProgress = null;
    target.tvTaskName = null;
    target.ivState = null;
  }
}
