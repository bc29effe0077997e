/*
 * Binds the nine TextViews of one attendance row into a ViewHolder. The constructor looks each one
 * up under the row's root view and assigns it to the holder's field, failing if any id is missing
 * or is not a TextView. unbind nulls every field and may run only once; calling it again throws
 * IllegalStateException. No click listeners are set, so nothing else needs undoing.
 */
package cn.com.solvovex.moac.ui.attendance.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class AttendanceSummaryAdapter$VH_ViewBinding implements Unbinder {
  private AttendanceSummaryAdapter.VH target;

  @UiThread
  public AttendanceSummaryAdapter$VH_ViewBinding(AttendanceSummaryAdapter.VH target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.amClockInTv = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_am, "field 'amClockInTv'", TextView.class);
    target.amClockOutTv = Utils.findRequiredViewAsType(source, R.id.tv_clock_out_am, "field 'amClockOutTv'", TextView.class);
    target.pmClockInTv = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_pm, "field 'pmClockInTv'", TextView.class);
    target.pmClockOutTv = Utils.findRequiredViewAsType(source, R.id.tv_clock_out_pm, "field 'pmClockOutTv'", TextView.class);
    // The four tag views hold the state descriptions that the adapter shows or hides for each
    // clock event.
    target.amClockInTag = Utils.findRequiredViewAsType(source, R.id.tag_clock_in_am, "field 'amClockInTag'", TextView.class);
    target.amClockOutTag = Utils.findRequiredViewAsType(source, R.id.tag_clock_out_am, "field 'amClockOutTag'", TextView.class);
    target.pmClockInTag = Utils.findRequiredViewAsType(source, R.id.tag_clock_in_pm, "field 'pmClockInTag'", TextView.class);
    target.pmClockOutTag = Utils.findRequiredViewAsType(source, R.id.tag_clock_out_pm, "field 'pmClockOutTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceSummaryAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call trips the check above.
    this.target = null;

    target.nameTv = null;
    target.amClockInTv = null;
    target.amClockOutTv = null;
    target.pmClockInTv = null;
    target.pmClockOutTv = null;
    target.amClockInTag = null;
    target.amClockOutTag = null;
    target.pmClockInTag = null;
    target.pmClockOutTag = null;
  }
}
