/*
 * Binds the activity's views and click handlers from a root view and undoes both in unbind. The
 * constructor looks up each required view, assigns the activity fields, and attaches debouncing
 * listeners that forward to onChooseYearClick, onChooseDepartClick and onQueryClick. The clickable
 * views are kept so unbind can clear their listeners. unbind works once; a second call throws
 * IllegalStateException.
 */
package cn.com.solvovex.moac.ui.dinnerallowancelist;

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

public class DinnerAllowanceListActivity_ViewBinding implements Unbinder {
  private DinnerAllowanceListActivity target;

  private View yearClickView;
  private View departmentClickView;
  private View queryClickView;

  @UiThread
  public DinnerAllowanceListActivity_ViewBinding(DinnerAllowanceListActivity target) {
    // Given only an activity, binding starts from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DinnerAllowanceListActivity_ViewBinding(final DinnerAllowanceListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'yearTv' and method 'onChooseYearClick'");
    target.yearTv = Utils.castView(view, R.id.tv_year, "field 'yearTv'", TextView.class);
    yearClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseYearClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_department, "field 'departmentTv' and method 'onChooseDepartClick'");
    target.departmentTv = Utils.castView(view, R.id.tv_department, "field 'departmentTv'", TextView.class);
    departmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseDepartClick(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.elasticLayout = Utils.findRequiredViewAsType(source, R.id.layout_elastic, "field 'elasticLayout'", ElasticLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    // The query button has no field, only a click handler, so it is kept solely to clear its
    // listener later.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onQueryClick'");
    queryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onQueryClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DinnerAllowanceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.yearTv = null;
    target.departmentTv = null;
    target.titleTv = null;
    target.rv = null;
    target.elasticLayout = null;
    target.sv = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    yearClickView.setOnClickListener(null);
    yearClickView = null;
    departmentClickView.setOnClickListener(null);
    departmentClickView = null;
    queryClickView.setOnClickListener(null);
    queryClickView = null;
  }
}
