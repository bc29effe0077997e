/*
 * Connects EmployeeWeeklyPlanActivity to its layout: the constructor looks up each view by id,
 * stores it in the activity's fields and attaches click listeners that call the activity's
 * handlers, and unbind later clears those fields and listeners. A required view missing from the
 * layout makes the constructor fail immediately.
 */
package cn.com.solvovex.moac.ui.weeklyplan.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;

public class EmployeeWeeklyPlanActivity_ViewBinding implements Unbinder {
  private EmployeeWeeklyPlanActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; the field names only tell the
   * views apart.
   */
  private View view2131297569;

  private View view2131297228;

  private View view2131297245;

  private View view2131297553;

  private View view2131296340;

  @UiThread
  public EmployeeWeeklyPlanActivity_ViewBinding(EmployeeWeeklyPlanActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeWeeklyPlanActivity_ViewBinding(final EmployeeWeeklyPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'yearTv' and method 'onChooseYearClick'");
    target.yearTv = Utils.castView(view, R.id.tv_year, "field 'yearTv'", TextView.class);
    view2131297569 = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled, so a quick double tap opens one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseYearClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_department, "field 'departmentTv' and method 'onChooseDepartClick'");
    target.departmentTv = Utils.castView(view, R.id.tv_department, "field 'departmentTv'", TextView.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseDepartClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_employee, "field 'employeeTv' and method 'onChooseEmpClick'");
    target.employeeTv = Utils.castView(view, R.id.tv_employee, "field 'employeeTv'", TextView.class);
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseEmpClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.elasticLayout = Utils.findRequiredViewAsType(source, R.id.layout_elastic, "field 'elasticLayout'", ElasticLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'weekTv' and method 'onWeekClick'");
    target.weekTv = Utils.castView(view, R.id.tv_week, "field 'weekTv'", TextView.class);
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    // The query button has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onQueryClick'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeWeeklyPlanActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearTv = null;
    target.departmentTv = null;
    target.employeeTv = null;
    target.titleTv = null;
    target.elasticLayout = null;
    target.weekTv = null;
    target.rv = null;
    target.sv = null;

    // Listeners are removed because they refer to the activity, and the views could otherwise keep
    // it reachable.
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
