/*
 * Binds the row views of LeaveSummaryAdapter.VH from an item layout and clears them in unbind.
 * Each lookup throws if its id is missing from the layout, and a second unbind throws.
 */
package cn.com.solvovex.moac.ui.leave.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class LeaveSummaryAdapter$VH_ViewBinding implements Unbinder {
  private LeaveSummaryAdapter.VH target;

  @UiThread
  public LeaveSummaryAdapter$VH_ViewBinding(LeaveSummaryAdapter.VH target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.leaveTimesTv = Utils.findRequiredViewAsType(source, R.id.tv_leave_times, "field 'leaveTimesTv'", TextView.class);
    target.leaveDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_leave_days, "field 'leaveDaysTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'detailTv'", TextView.class);
    // divider is bound as a plain View because only its visibility is changed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveSummaryAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail on the check above.
    this.target = null;

    target.nameTv = null;
    target.leaveTimesTv = null;
    target.leaveDaysTv = null;
    target.detailTv = null;
    target.divider = null;
  }
}
