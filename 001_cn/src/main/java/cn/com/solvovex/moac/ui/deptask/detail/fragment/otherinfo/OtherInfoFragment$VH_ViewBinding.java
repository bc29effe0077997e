/*
 * Binds and releases the one text view of an OtherInfoFragment.VH row holder. The constructor
 * looks up tv_value under the row view and stores it in the holder, and unbind clears it again.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment.otherinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class OtherInfoFragment$VH_ViewBinding implements Unbinder {
  private OtherInfoFragment.VH target;

  @UiThread
  public OtherInfoFragment$VH_ViewBinding(OtherInfoFragment.VH target, View source) {
    this.target = target;

    target.valueTv = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'valueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInfoFragment.VH target = this.target;
    // A second unbind finds target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueTv = null;
  }
}
