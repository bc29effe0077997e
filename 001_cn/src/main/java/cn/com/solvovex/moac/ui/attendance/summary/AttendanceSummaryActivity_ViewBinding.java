/*
 * Wires AttendanceSummaryActivity to its layout. The constructor looks up each required view under
 * a root, stores it in the activity's fields, and attaches click listeners that forward to the
 * activity's handlers; unbind undoes both. The four view fields keep the clickable views so their
 * listeners can be removed later. Each binding can be unbound once; a second unbind throws
 * IllegalStateException.
 */
package cn.com.solvovex.moac.ui.attendance.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class AttendanceSummaryActivity_ViewBinding implements Unbinder {
  private AttendanceSummaryActivity target;

  private View view2131297569;

  private View view2131297228;

  private View view2131297245;

  private View view2131296340;

  @UiThread
  public AttendanceSummaryActivity_ViewBinding(AttendanceSummaryActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceSummaryActivity_ViewBinding(final AttendanceSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'yearTv' and method 'onChooseYearClick'");
    target.yearTv = Utils.castView(view, R.id.tv_year, "field 'yearTv'", TextView.class);
    view2131297569 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
    // forwards the view to the handler.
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
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The query button has no field, only a click handler, so the only reference to it is
    // view2131296340, kept for unbind.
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
    AttendanceSummaryActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearTv = null;
    target.departmentTv = null;
    target.employeeTv = null;
    target.titleTv = null;
    target.rv = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
