/*
 * Looks up the app bar, the module parent and the top container under the given root and assigns
 * them to HomeFragment's fields; unbind nulls them again and throws if called a second time.
 */
package cn.com.solvovex.moac.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is not of the field's
    // type.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.moduleParentLayout = Utils.findRequiredViewAsType(source, R.id.layout_module_parent, "field 'moduleParentLayout'", LinearLayout.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.layout_top_container, "field 'topContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.moduleParentLayout = null;
    target.topContainer = null;
  }
}
