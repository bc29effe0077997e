/*
 * Finds the activity's toolbar title, toolbar, tab layout and pager by id and writes them into its
 * fields, then clears them again on unbind. Binding from the activity alone searches the window's
 * decor view.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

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

public class OfficialDocDetailActivity_ViewBinding implements Unbinder {
  private OfficialDocDetailActivity target;

  @UiThread
  public OfficialDocDetailActivity_ViewBinding(OfficialDocDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialDocDetailActivity_ViewBinding(OfficialDocDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view id is missing or has another type. The quoted
    // field name appears in that exception's message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialDocDetailActivity target = this.target;
    // unbind may run only once: target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tlTabs = null;
    target.vpPager = null;
  }
}
