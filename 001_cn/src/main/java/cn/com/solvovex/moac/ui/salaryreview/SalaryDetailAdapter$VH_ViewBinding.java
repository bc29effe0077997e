/*
 * Connects a SalaryDetailAdapter.VH holder to its name and amount TextViews by looking up each id
 * under the row view, and it fails if either id is missing. The unbind method clears both fields,
 * so the holder's views are null before binding and again after unbind.
 */
package cn.com.solvovex.moac.ui.salaryreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class SalaryDetailAdapter$VH_ViewBinding implements Unbinder {
  private SalaryDetailAdapter.VH target;

  @UiThread
  public SalaryDetailAdapter$VH_ViewBinding(SalaryDetailAdapter.VH target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryDetailAdapter.VH target = this.target;
    // A second unbind throws instead of nulling fields on a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.amountTv = null;
  }
}
