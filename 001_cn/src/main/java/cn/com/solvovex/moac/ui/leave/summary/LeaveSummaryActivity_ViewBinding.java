/*
 * Connects LeaveSummaryActivity's annotated fields and click handlers to views from its layout,
 * and undoes that in unbind. The constructor finds each id under the source view and casts it to
 * the field's type. Clickable views get a DebouncingOnClickListener that suppresses rapid repeat
 * clicks and forwards to the matching activity method. Those views are also stored so unbind can
 * detach the listeners, and unbind may run at most once.
 */
package cn.com.solvovex.moac.ui.leave.summary;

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

public class LeaveSummaryActivity_ViewBinding implements Unbinder {
  private LeaveSummaryActivity target;

  private View view2131297569;

  private View view2131297228;

  private View view2131297245;

  private View view2131296340;

  @UiThread
  public LeaveSummaryActivity_ViewBinding(LeaveSummaryActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveSummaryActivity_ViewBinding(final LeaveSummaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, if the id is absent, so
    // a layout lacking any of these ids fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'yearTv' and method 'onChooseYearClick'");
    target.yearTv = Utils.castView(view, R.id.tv_year, "field 'yearTv'", TextView.class);
    view2131297569 = view;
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
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.layout_list_header, "field 'headerLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The query button has a handler but no field, so it is kept only in view2131296340 for
    // unbinding.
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
    LeaveSummaryActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearTv = null;
    target.departmentTv = null;
    target.employeeTv = null;
    target.headerLayout = null;
    target.titleTv = null;
    target.rv = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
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
