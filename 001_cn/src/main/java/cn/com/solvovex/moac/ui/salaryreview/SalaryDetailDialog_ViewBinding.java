/*
 * Connects a SalaryDetailDialog to the twelve views it uses. The constructor finds each view by id
 * under the given root and casts it to the field's type. The unbind method sets all twelve fields
 * back to null. findRequiredViewAsType throws when an id is absent, so every id listed here must
 * exist in the inflated fragment layout. The fields written in the constructor and in unbind must
 * stay in step with the view fields declared on the dialog.
 */
package cn.com.solvovex.moac.ui.salaryreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class SalaryDetailDialog_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and afterwards null marks the binding as
   * released.
   */
  private SalaryDetailDialog target;

  @UiThread
  public SalaryDetailDialog_ViewBinding(SalaryDetailDialog target, View source) {
    this.target = target;

    // The casts rely on each id naming a view of the listed class, and a mismatch fails here
    // rather than later in setData.
    target.grantRv = Utils.findRequiredViewAsType(source, R.id.rv_grant, "field 'grantRv'", RecyclerView.class);
    target.deductRv = Utils.findRequiredViewAsType(source, R.id.rv_deduct, "field 'deductRv'", RecyclerView.class);
    target.otherRv = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'otherRv'", RecyclerView.class);
    target.grantTv = Utils.findRequiredViewAsType(source, R.id.tv_grant, "field 'grantTv'", TextView.class);
    target.deductTv = Utils.findRequiredViewAsType(source, R.id.tv_deduct, "field 'deductTv'", TextView.class);
    target.otherTv = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'otherTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalTv'", TextView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'okTv'", TextView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'errorTv'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryDetailDialog target = this.target;
    // unbind may run once, and a repeated call throws instead of touching a dialog whose fields
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grantRv = null;
    target.deductRv = null;
    target.otherRv = null;
    target.grantTv = null;
    target.deductTv = null;
    target.otherTv = null;
    target.titleTv = null;
    target.totalTv = null;
    target.okTv = null;
    target.errorTv = null;
    target.sv = null;
    target.contentLayout = null;
  }
}
