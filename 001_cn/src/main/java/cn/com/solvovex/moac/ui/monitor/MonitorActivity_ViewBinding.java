/*
 * Connects MonitorActivity to its views: the constructor looks up the recycler view and the back
 * button under the given root, stores the list in the activity and makes a debounced click on the
 * back button call onBack. unbind undoes all of this, once.
 */
package cn.com.solvovex.moac.ui.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class MonitorActivity_ViewBinding implements Unbinder {
  private MonitorActivity target;

  private View view2131296574;

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    // With no root given, the lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorActivity_ViewBinding(final MonitorActivity target, View source) {
    this.target = target;

    View view;
    target.rvMonitor = Utils.findRequiredViewAsType(source, R.id.rv_monitor, "field 'rvMonitor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMonitor = null;

    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
