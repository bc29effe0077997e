/*
 * Binds NoteBookActivity's views and click handlers by id and undoes it in unbind. The constructor
 * looks up each required view under the source root, assigns the activity's fields, and attaches
 * click listeners that forward to the matching @OnClick methods. The four clickable views are kept
 * in fields so unbind can remove their listeners.
 */
package cn.com.solvovex.moac.ui.notebook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;

public class NoteBookActivity_ViewBinding implements Unbinder {
  private NoteBookActivity target;

  private View startDateView;

  private View endDateView;

  private View queryView;

  private View addView;

  @UiThread
  public NoteBookActivity_ViewBinding(NoteBookActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteBookActivity_ViewBinding(final NoteBookActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes the binding fail; the quoted text names the
    // field or method in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // Each date label is looked up once and serves both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'startTv' and method 'onStartDateClick'");
    target.startTv = Utils.castView(view, R.id.tv_start_date, "field 'startTv'", TextView.class);
    startDateView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartDateClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'endTv' and method 'onEndDateClick'");
    target.endTv = Utils.castView(view, R.id.tv_end_date, "field 'endTv'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndDateClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", ElasticLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onQueryClick'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQueryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'onAddClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteBookActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check; the activity's
    // view fields are then nulled and every stored listener removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.startTv = null;
    target.endTv = null;
    target.rv = null;
    target.refreshLayout = null;

    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
