/*
 * Looks up the title view and the extras RecyclerView of a DepTaskExtrasActivity and stores them
 * in its fields; unbind clears them and throws if called a second time.
 */
package cn.com.solvovex.moac.ui.deptask.extras;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class DepTaskExtrasActivity_ViewBinding implements Unbinder {
  private DepTaskExtrasActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * lookups fail.
   */
  @UiThread
  public DepTaskExtrasActivity_ViewBinding(DepTaskExtrasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepTaskExtrasActivity_ViewBinding(DepTaskExtrasActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is absent or the view has the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.extraRv = Utils.findRequiredViewAsType(source, R.id.rv_extras, "field 'extraRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepTaskExtrasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.extraRv = null;
  }
}
