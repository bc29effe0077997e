/*
 * Connects a FnAdapter.VH holder to the three views of its item layout and later clears them. The
 * constructor finds each required view in source with the expected type and stores it in the
 * holder's fields, and unbind nulls those fields and drops the target.
 */
package cn.com.solvovex.moac.ui.quickentry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class FnAdapter$VH_ViewBinding implements Unbinder {
  private FnAdapter.VH target;

  @UiThread
  public FnAdapter$VH_ViewBinding(FnAdapter.VH target, View source) {
    this.target = target;

    target.backgroundIv = Utils.findRequiredViewAsType(source, R.id.iv_icon_background, "field 'backgroundIv'", ImageView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_fun_icon, "field 'iconIv'", ImageView.class);
    target.fnNameTv = Utils.findRequiredViewAsType(source, R.id.tv_fn_name, "field 'fnNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FnAdapter.VH target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundIv = null;
    target.iconIv = null;
    target.fnNameTv = null;
  }
}
