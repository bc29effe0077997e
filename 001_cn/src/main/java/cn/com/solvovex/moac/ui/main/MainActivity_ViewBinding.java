/*
 * Binds MainActivity's three @BindView fields to views from its layout and clears them again on
 * unbind. ButterKnife.bind(this) in MainActivity returns an instance of this Unbinder.
 */
package cn.com.solvovex.moac.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set;
    // MainActivity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The findRequiredView calls throw if the id is absent from the layout or if the view has a
    // different type.
    target.rgColumns = Utils.findRequiredViewAsType(source, R.id.rg_columns, "field 'rgColumns'", RadioGroup.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.viewFront = Utils.findRequiredView(source, R.id.view_front, "field 'viewFront'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgColumns = null;
    target.rlRoot = null;
    target.viewFront = null;
  }
}
