/*
 * Binds the five calendar, week, day and common-function views of a WorkActivity to its fields,
 * and clears them again on unbind. A binding holds its activity until unbind is called; a second
 * unbind call throws.
 */
package cn.com.solvovex.moac.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class WorkActivity_ViewBinding implements Unbinder {
  private WorkActivity target;

  /**
   * Looks the views up in the activity's whole window by using the decor view as the root.
   */
  @UiThread
  public WorkActivity_ViewBinding(WorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails if the id is missing from source or the view is not of the requested class.
   * The quoted field name goes into that error message.
   */
  @UiThread
  public WorkActivity_ViewBinding(WorkActivity target, View source) {
    this.target = target;

    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.rvCommonFunction = Utils.findRequiredViewAsType(source, R.id.rv_common_function, "field 'rvCommonFunction'", RecyclerView.class);
    target.ivCommonFunction = Utils.findRequiredViewAsType(source, R.id.iv_common_function, "field 'ivCommonFunction'", ImageView.class);
  }

  /**
   * Nulls every bound field so the activity stops holding its views. Clearing target first makes
   * any later call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalendar = null;
    target.tvWeek = null;
    target.tvDay = null;
    target.rvCommonFunction = null;
    target.ivCommonFunction = null;
  }
}
