/*
 * ButterKnife binding for the personal leave-details activity. It finds the title, year label,
 * year area and list views, and wires taps on the year area to onChooseYearClick. The year area
 * view is kept so that unbind() can remove its click listener after clearing the activity's
 * fields. unbind() may run only once.
 */
package cn.com.solvovex.moac.ui.leave.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class LeaveDetailsByPersonalActivity_ViewBinding implements Unbinder {
  private LeaveDetailsByPersonalActivity target;

  /**
   * Kept only so that unbind() can detach the click listener.
   */
  private View yearLayoutView;

  @UiThread
  public LeaveDetailsByPersonalActivity_ViewBinding(LeaveDetailsByPersonalActivity target) {
    // Without an explicit root, views are searched for in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveDetailsByPersonalActivity_ViewBinding(final LeaveDetailsByPersonalActivity target,
      View source) {
    this.target = target;

    target.yearTv = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'yearTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    View view;
    // One lookup serves both the yearLayout field and the click handler. The error text names both
    // of them in case the view is missing.
    view = Utils.findRequiredView(source, R.id.layout_year, "field 'yearLayout' and method 'onChooseYearClick'");
    target.yearLayout = Utils.castView(view, R.id.layout_year, "field 'yearLayout'", LinearLayout.class);
    yearLayoutView = view;
    // ButterKnife's debouncing listener ignores another click until the main thread has run again,
    // so a double tap opens only one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseYearClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveDetailsByPersonalActivity target = this.target;
    // A second unbind() throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearTv = null;
    target.titleTv = null;
    target.yearLayout = null;
    target.rv = null;

    // Removing the listener drops its reference to the activity once the binding is cleared.
    yearLayoutView.setOnClickListener(null);
    yearLayoutView = null;
  }
}
