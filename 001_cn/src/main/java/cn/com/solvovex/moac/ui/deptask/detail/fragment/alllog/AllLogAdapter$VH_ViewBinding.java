/*
 * Binds a log row holder to its views: each VH field is looked up by resource id in the row view,
 * and the person text also gets a debounced click handler that calls onPersonClick. ButterKnife's
 * required lookups throw if a view is missing or has the wrong type. unbind reverses all of this
 * once.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment.alllog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class AllLogAdapter$VH_ViewBinding implements Unbinder {
  private AllLogAdapter.VH target;

  /**
   * Holds the person view so that unbind can remove the click handler attached to it.
   */
  private View view2131297401;

  @UiThread
  public AllLogAdapter$VH_ViewBinding(final AllLogAdapter.VH target, View source) {
    this.target = target;

    View view;
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'messageTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'personTv' and method 'onPersonClick'");
    target.personTv = Utils.castView(view, R.id.tv_person, "field 'personTv'", TextView.class);
    // Kept here because unbind needs this view again to clear its listener.
    view2131297401 = view;
    // A debounced listener drops further clicks until the current one has been handled, so a quick
    // double tap calls onPersonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonClick();
      }
    });
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'progressTv'", TextView.class);
    target.extrasRv = Utils.findRequiredViewAsType(source, R.id.rv_extras, "field 'extrasRv'", RecyclerView.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'typeIv'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLogAdapter.VH target = this.target;
    // Unbinding is allowed once only; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
    target.dateTv = null;
    target.personTv = null;
    target.progressTv = null;
    target.extrasRv = null;
    target.typeIv = null;
    target.divider = null;

    // The listener is removed so that the view no longer holds a path back to the target holder.
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
  }
}
