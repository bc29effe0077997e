/*
 * Connects AttendanceAppealActivity's five view fields and its two click handlers to views in its
 * layout, and undoes all of it in unbind. When only the activity is given, lookups run against its
 * window's decor view. The layout_month and btn_query views are kept in fields only so that unbind
 * can remove their listeners.
 */
package cn.com.solvovex.moac.ui.attendance.appeal;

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

public class AttendanceAppealActivity_ViewBinding implements Unbinder {
  private AttendanceAppealActivity target;

  private View layoutMonthView;

  private View btnQueryView;

  @UiThread
  public AttendanceAppealActivity_ViewBinding(AttendanceAppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceAppealActivity_ViewBinding(final AttendanceAppealActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field or method, if the view is missing or,
    // for typed lookups, has another type.
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.elasticLayout = Utils.findRequiredViewAsType(source, R.id.layout_elastic, "field 'elasticLayout'", ElasticLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_month, "method 'onChooseMonthClick'");
    layoutMonthView = view;
    // DebouncingOnClickListener forwards to doClick while dropping repeat clicks that arrive
    // before the previous one has been handled, so a double tap opens one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseMonthClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onQueryClick'");
    btnQueryView = view;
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
    AttendanceAppealActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTv = null;
    target.titleTv = null;
    target.rv = null;
    target.sv = null;
    target.elasticLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which would
    // otherwise stay reachable from these views.
    layoutMonthView.setOnClickListener(null);
    layoutMonthView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
