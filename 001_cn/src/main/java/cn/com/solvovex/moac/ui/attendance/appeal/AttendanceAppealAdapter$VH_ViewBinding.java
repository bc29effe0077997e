/*
 * Looks up the ten views of one appeal list row by resource ID and stores them in the VH holder's
 * fields, then clears those fields again in unbind. The constructor fills the holder once per row
 * view. unbind may run only once, because it drops its target reference before clearing, and a
 * second call finds the reference null and throws.
 */
package cn.com.solvovex.moac.ui.attendance.appeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class AttendanceAppealAdapter$VH_ViewBinding implements Unbinder {
  private AttendanceAppealAdapter.VH target;

  @UiThread
  public AttendanceAppealAdapter$VH_ViewBinding(AttendanceAppealAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this ID or the view is not a
    // TextView, and the quoted field name goes into that error message, so a layout missing any of
    // these ten IDs cannot be bound.
    target.amClockInTv = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_am, "field 'amClockInTv'", TextView.class);
    target.amClockOutTv = Utils.findRequiredViewAsType(source, R.id.tv_clock_out_am, "field 'amClockOutTv'", TextView.class);
    target.pmClockInTv = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_pm, "field 'pmClockInTv'", TextView.class);
    target.pmClockOutTv = Utils.findRequiredViewAsType(source, R.id.tv_clock_out_pm, "field 'pmClockOutTv'", TextView.class);
    target.amClockInTag = Utils.findRequiredViewAsType(source, R.id.tag_clock_in_am, "field 'amClockInTag'", TextView.class);
    target.amClockOutTag = Utils.findRequiredViewAsType(source, R.id.tag_clock_out_am, "field 'amClockOutTag'", TextView.class);
    target.pmClockInTag = Utils.findRequiredViewAsType(source, R.id.tag_clock_in_pm, "field 'pmClockInTag'", TextView.class);
    target.pmClockOutTag = Utils.findRequiredViewAsType(source, R.id.tag_clock_out_pm, "field 'pmClockOutTag'", TextView.class);
    target.appealTv = Utils.findRequiredViewAsType(source, R.id.tv_appeal, "field 'appealTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceAppealAdapter.VH target = this.target;
    // A second unbind lands here, since the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder is no longer tied to
    // this binding even while its views are being released.
    this.target = null;

    target.amClockInTv = null;
    target.amClockOutTv = null;
    target.pmClockInTv = null;
    target.pmClockOutTv = null;
    target.amClockInTag = null;
    target.amClockOutTag = null;
    target.pmClockInTag = null;
    target.pmClockOutTag = null;
    target.appealTv = null;
    target.dateTv = null;
  }
}
