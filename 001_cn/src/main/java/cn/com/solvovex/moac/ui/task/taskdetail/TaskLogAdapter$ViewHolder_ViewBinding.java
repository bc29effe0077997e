/*
 * Binds the seven views of one log item to a TaskLogAdapter.ViewHolder and clears them in unbind.
 * The constructor looks up each id in the item view and throws if one is missing or has another
 * type; the quoted field names appear only in that error. unbind may be called once.
 */
package cn.com.solvovex.moac.ui.task.taskdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class TaskLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskLogAdapter.ViewHolder target;

  @UiThread
  public TaskLogAdapter$ViewHolder_ViewBinding(TaskLogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLogUser = Utils.findRequiredViewAsType(source, R.id.tv_log_user, "field 'tvLogUser'", TextView.class);
    target.tvLogPregress = Utils.findRequiredViewAsType(source, R.id.tv_log_progress, "field 'tvLogPregress'", TextView.class);
    target.tvLogTime = Utils.findRequiredViewAsType(source, R.id.tv_log_time, "field 'tvLogTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tvFJImgs and tvFJFiles are containers, a GridLayout and a LinearLayout, which the adapter
    // empties and refills with child views on each bind.
    target.tvFJImgs = Utils.findRequiredViewAsType(source, R.id.tv_imgs, "field 'tvFJImgs'", GridLayout.class);
    target.tvFJFiles = Utils.findRequiredViewAsType(source, R.id.tv_files, "field 'tvFJFiles'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskLogAdapter.ViewHolder target = this.target;
    // Throwing on a second call signals that this binding has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogUser = null;
    target.tvLogPregress = null;
    target.tvLogTime = null;
    target.tvContent = null;
    target.tvFJImgs = null;
    target.tvFJFiles = null;
    target.tvDelete = null;
  }
}
