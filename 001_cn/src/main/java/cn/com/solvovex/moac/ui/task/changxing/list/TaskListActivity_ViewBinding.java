/*
 * Connects TaskListActivity's annotated fields and click handlers to views found under a source
 * view, and undoes this on unbind. The constructor looks up each required view, keeps the four
 * clickable ones in the view fields and gives them debounced listeners that forward to the
 * activity's handlers. unbind clears the activity's fields and removes those listeners. It is
 * created by ButterKnife.bind in onCreate, whose Unbinder the activity keeps through setUnBinder.
 */
package cn.com.solvovex.moac.ui.task.changxing.list;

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

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  /**
   * Each clickable view is kept only so unbind can remove the listener from the same view.
   */
  private View view2131297145;

  private View view2131296704;

  private View view2131296684;

  private View view2131296340;

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    // Given only the activity, its window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these views fails at bind time.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_elastic, "field 'refreshLayout'", ElasticLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    // tv_add is both the addTv field and the onAddClick trigger, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'addTv' and method 'onAddClick'");
    target.addTv = Utils.castView(view, R.id.tv_add, "field 'addTv'", TextView.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_start, "method 'onStartDateClick'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end, "method 'onEndDateClick'");
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateClick(p0);
      }
    });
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
    TaskListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.startTv = null;
    target.endTv = null;
    target.rv = null;
    target.refreshLayout = null;
    target.sv = null;
    target.addTv = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
