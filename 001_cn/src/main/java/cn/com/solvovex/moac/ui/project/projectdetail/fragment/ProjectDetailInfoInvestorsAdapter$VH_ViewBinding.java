/*
 * Binds and clears the seven views of one investor row holder. These are the ids from
 * item_add_member that the VH constructor binds through ButterKnife.bind.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ProjectDetailInfoInvestorsAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holds the row holder until unbind sets it to null.
   */
  private ProjectDetailInfoInvestorsAdapter.VH target;

  @UiThread
  public ProjectDetailInfoInvestorsAdapter$VH_ViewBinding(ProjectDetailInfoInvestorsAdapter.VH target,
      View source) {
    this.target = target;

    target.tzfTv = Utils.findRequiredViewAsType(source, R.id.tv_tzf, "field 'tzfTv'", TextView.class);
    target.tzfxzTv = Utils.findRequiredViewAsType(source, R.id.tv_tzfxz, "field 'tzfxzTv'", TextView.class);
    target.tzfxzxqTv = Utils.findRequiredViewAsType(source, R.id.tv_tzfxzxq, "field 'tzfxzxqTv'", TextView.class);
    target.zjxzTv = Utils.findRequiredViewAsType(source, R.id.tv_zjxz, "field 'zjxzTv'", TextView.class);
    target.tzedTv = Utils.findRequiredViewAsType(source, R.id.tv_tzed, "field 'tzedTv'", TextView.class);
    target.tzzbTv = Utils.findRequiredViewAsType(source, R.id.tv_tzzb, "field 'tzzbTv'", TextView.class);
    // divider is looked up as a plain View with no type check. The six TextViews above must match
    // TextView.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailInfoInvestorsAdapter.VH target = this.target;
    // Unbinding twice throws IllegalStateException. target is cleared first so that this check
    // sees any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tzfTv = null;
    target.tzfxzTv = null;
    target.tzfxzxqTv = null;
    target.zjxzTv = null;
    target.tzedTv = null;
    target.tzzbTv = null;
    target.divider = null;
  }
}
