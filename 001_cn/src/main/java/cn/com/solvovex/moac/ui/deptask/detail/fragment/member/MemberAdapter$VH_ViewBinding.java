/*
 * Binds a member row holder's name, charge label and divider fields to views found by id in the
 * row, and clears them again in unbind. Each lookup throws if its view is missing.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class MemberAdapter$VH_ViewBinding implements Unbinder {
  private MemberAdapter.VH target;

  @UiThread
  public MemberAdapter$VH_ViewBinding(MemberAdapter.VH target, View source) {
    this.target = target;

    target.memberNameTv = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'memberNameTv'", TextView.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'chargeTv'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdapter.VH target = this.target;
    // Throws on a second unbind, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberNameTv = null;
    target.chargeTv = null;
    target.divider = null;
  }
}
