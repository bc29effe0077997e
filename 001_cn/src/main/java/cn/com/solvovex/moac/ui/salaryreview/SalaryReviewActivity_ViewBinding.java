/*
 * Binds SalaryReviewActivity's title, year and list views by id. It routes clicks on the year
 * layout to onChooseYearClick through a debouncing listener. The unbind method clears the three
 * view fields and removes that listener.
 */
package cn.com.solvovex.moac.ui.salaryreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class SalaryReviewActivity_ViewBinding implements Unbinder {
  private SalaryReviewActivity target;

  /**
   * Holds the year layout view so unbind can detach the click listener from the same view.
   */
  private View view2131296714;

  @UiThread
  public SalaryReviewActivity_ViewBinding(SalaryReviewActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryReviewActivity_ViewBinding(final SalaryReviewActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'yearTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view2131296714 = Utils.findRequiredView(source, R.id.layout_year, "method 'onChooseYearClick'");
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled on
    // the main thread, so a quick double tap opens the chooser once.
    view2131296714.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseYearClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.yearTv = null;
    target.rv = null;

    // Removing the listener means the view no longer refers to the activity through the anonymous
    // listener after unbind.
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
