/*
 * ButterKnife binding for the employee leave-details activity. It finds the title, name, total and
 * list views, either in the activity's decor view or in a given root, and assigns them to the
 * activity's fields. unbind() clears them, and it may run only once.
 */
package cn.com.solvovex.moac.ui.leave.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class LeaveDetailsByEmpnoActivity_ViewBinding implements Unbinder {
  private LeaveDetailsByEmpnoActivity target;

  @UiThread
  public LeaveDetailsByEmpnoActivity_ViewBinding(LeaveDetailsByEmpnoActivity target) {
    // Without an explicit root, views are searched for in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveDetailsByEmpnoActivity_ViewBinding(LeaveDetailsByEmpnoActivity target, View source) {
    this.target = target;

    // Throws if an id is absent from the layout or the view has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveDetailsByEmpnoActivity target = this.target;
    // A second unbind() throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nameTv = null;
    target.totalTv = null;
    target.rv = null;
  }
}
