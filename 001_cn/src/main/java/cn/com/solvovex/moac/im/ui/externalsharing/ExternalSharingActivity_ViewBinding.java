/*
 * ButterKnife binding that looks up the activity's five annotated views by id and assigns them to
 * its fields, then sets them back to null on unbind. The activity keeps this object as its
 * Unbinder through setUnBinder.
 */
package cn.com.solvovex.moac.im.ui.externalsharing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ExternalSharingActivity_ViewBinding implements Unbinder {
  private ExternalSharingActivity target;

  @UiThread
  public ExternalSharingActivity_ViewBinding(ExternalSharingActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set; onCreate
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExternalSharingActivity_ViewBinding(ExternalSharingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tbSharing = Utils.findRequiredViewAsType(source, R.id.tb_sharing, "field 'tbSharing'", TabLayout.class);
    target.vpSharing = Utils.findRequiredViewAsType(source, R.id.vp_sharing, "field 'vpSharing'", ViewPager.class);
    target.tvNetWorkHint = Utils.findRequiredViewAsType(source, R.id.tv_net_work_hint, "field 'tvNetWorkHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // clearing twice.
    ExternalSharingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tbSharing = null;
    target.vpSharing = null;
    target.tvNetWorkHint = null;
  }
}
