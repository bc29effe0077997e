/*
 * Fills the five TextView fields of the adapter's row holder from an inflated row view and sets
 * them back to null in unbind. A row layout missing any of these ids fails at bind time, and a
 * second unbind throws IllegalStateException.
 */
package cn.com.solvovex.moac.ui.weeklyplan.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

/**
 * InnerClass of {@link EmployeeWeeklyPlanAdapter}
 */
public class EmployeeWeeklyPlanAdapter$VH_ViewBinding implements Unbinder {
  private EmployeeWeeklyPlanAdapter.VH target;

  @UiThread
  public EmployeeWeeklyPlanAdapter$VH_ViewBinding(EmployeeWeeklyPlanAdapter.VH target, View view) {
    this.target = target;

    // The holder's constructor attaches its click listener to detailTv right after binding, so
    // these lookups must succeed first.
    target.nameTv = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(view, R.id.tv_detail, "field 'detailTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(view, R.id.tv_summary, "field 'summaryTv'", TextView.class);
    target.planTv = Utils.findRequiredViewAsType(view, R.id.tv_plan, "field 'planTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeWeeklyPlanAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.dateTv = null;
    target.detailTv = null;
    target.summaryTv = null;
    target.planTv = null;
  }
}
