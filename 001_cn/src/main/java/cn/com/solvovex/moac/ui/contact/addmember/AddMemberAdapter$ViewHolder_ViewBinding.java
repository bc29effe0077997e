/*
 * Looks up the four views of an add-member row inside a given root view and stores them into the
 * holder's fields, then clears them again on unbind. Each lookup is required, so a layout lacking
 * one of the ids fails when the binding is constructed, and unbind may run only once per binding.
 */
package cn.com.solvovex.moac.ui.contact.addmember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class AddMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddMemberAdapter.ViewHolder target;

  @UiThread
  public AddMemberAdapter$ViewHolder_ViewBinding(AddMemberAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberOrgn = Utils.findRequiredViewAsType(source, R.id.tv_member_orgn, "field 'tvMemberOrgn'", TextView.class);
    target.tvMemberNsjgmc = Utils.findRequiredViewAsType(source, R.id.tv_member_nsjgmc, "field 'tvMemberNsjgmc'", TextView.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberName = null;
    target.tvMemberOrgn = null;
    target.tvMemberNsjgmc = null;
    target.ivChoice = null;
  }
}
