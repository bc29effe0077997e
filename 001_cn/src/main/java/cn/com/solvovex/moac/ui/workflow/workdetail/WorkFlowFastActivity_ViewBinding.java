/*
 * Fills and clears the flContainer field of a WorkFlowFastActivity. Construction finds the frame
 * view by id under a root view and fails if it is absent or of another type. unbind then nulls
 * both that field and the activity it holds.
 */
package cn.com.solvovex.moac.ui.workflow.workdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class WorkFlowFastActivity_ViewBinding implements Unbinder {
  private WorkFlowFastActivity target;

  @UiThread
  public WorkFlowFastActivity_ViewBinding(WorkFlowFastActivity target) {
    // When no root is given, the activity window's decor view is used, so the search covers the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkFlowFastActivity_ViewBinding(WorkFlowFastActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFlowFastActivity target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
  }
}
