/*
 * Finds the six views of the official document screen by id and assigns them to the activity's
 * fields. It throws if any id is missing or its view has a different type. unbind() clears those
 * fields and may run only once; a second call throws IllegalStateException.
 */
package cn.com.solvovex.moac.ui.officialdoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OfficialDocActivity_ViewBinding implements Unbinder {
  private OfficialDocActivity target;

  @UiThread
  public OfficialDocActivity_ViewBinding(OfficialDocActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must be
    // set before binding, which is why onCreate calls setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialDocActivity_ViewBinding(OfficialDocActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.trlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'trlRefresh'", TwinklingRefreshLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialDocActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared is what lets a repeated unbind be detected.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tlTabs = null;
    target.rvList = null;
    target.trlRefresh = null;
    target.llRoot = null;
  }
}
