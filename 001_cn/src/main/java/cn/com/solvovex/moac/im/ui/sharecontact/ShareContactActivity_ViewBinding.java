/*
 * Binds three views of a ShareContactActivity to the activity's fields and clears them again. A
 * constructor looks up each view by id under a source view and stores it on the activity. unbind()
 * then nulls those fields and the held activity, so it must run exactly once, after binding.
 */
package cn.com.solvovex.moac.im.ui.sharecontact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ShareContactActivity_ViewBinding implements Unbinder {
  private ShareContactActivity target;

  @UiThread
  public ShareContactActivity_ViewBinding(ShareContactActivity target) {
    // With no source view given, lookups start from the window's decor view, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareContactActivity_ViewBinding(ShareContactActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.flContainer = null;
  }
}
