/*
 * ButterKnife binding for a leave-detail row holder. It looks up the six row views by id and
 * stores them in the holder's fields. unbind() clears those fields again, and it may run only
 * once.
 */
package cn.com.solvovex.moac.ui.leave.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class LeaveDetailsAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private LeaveDetailsAdapter.VH target;

  @UiThread
  public LeaveDetailsAdapter$VH_ViewBinding(LeaveDetailsAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has the
    // wrong type. The quoted field name appears in that error message.
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.leaveDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_leave_days, "field 'leaveDaysTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reasonTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'statusLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveDetailsAdapter.VH target = this.target;
    // Calling unbind() twice fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the view fields are nulled, so the binding no longer holds the
    // holder.
    this.target = null;

    target.typeTv = null;
    target.leaveDaysTv = null;
    target.dateTv = null;
    target.reasonTv = null;
    target.statusTv = null;
    target.statusLayout = null;
  }
}
