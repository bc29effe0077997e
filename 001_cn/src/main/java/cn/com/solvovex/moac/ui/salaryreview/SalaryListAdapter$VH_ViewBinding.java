/*
 * Fills a SalaryListAdapter.VH holder's date and salary TextViews by looking up their ids in the
 * row view, and it fails if either id is missing. The unbind method sets both fields back to null.
 */
package cn.com.solvovex.moac.ui.salaryreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class SalaryListAdapter$VH_ViewBinding implements Unbinder {
  private SalaryListAdapter.VH target;

  @UiThread
  public SalaryListAdapter$VH_ViewBinding(SalaryListAdapter.VH target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'salaryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryListAdapter.VH target = this.target;
    // This guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.salaryTv = null;
  }
}
