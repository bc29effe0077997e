/*
 * Binds the activity's rv_list RecyclerView and routes a click on iv_back to onBack, and unbind
 * undoes both. The one-argument constructor searches the window's decor view. The findRequired
 * calls fail if either id is missing from that layout.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fujian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ProjectDetailJzFjActivity_ViewBinding implements Unbinder {
  private ProjectDetailJzFjActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view2131296574;

  @UiThread
  public ProjectDetailJzFjActivity_ViewBinding(ProjectDetailJzFjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailJzFjActivity_ViewBinding(final ProjectDetailJzFjActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296574 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap runs onBack only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailJzFjActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
