/*
 * Binds the views of one ChatLikeAdapter.VH row. The constructor looks up each required child of
 * the row view, stores it in the holder's fields, and attaches a debounced click listener to the
 * person text that calls onPersonClick. unbind reverses this: it clears the fields and detaches
 * the listener.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ChatLikeAdapter$VH_ViewBinding implements Unbinder {
  private ChatLikeAdapter.VH target;

  /**
   * Keeps the person view so unbind can still remove its click listener after the holder's
   * personTv field has been nulled.
   */
  private View view2131297401;

  @UiThread
  public ChatLikeAdapter$VH_ViewBinding(final ChatLikeAdapter.VH target, View source) {
    this.target = target;

    View view;
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'messageTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    // The person view is looked up once as a plain View, so the same reference serves both the
    // typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'personTv' and method 'onPersonClick'");
    target.personTv = Utils.castView(view, R.id.tv_person, "field 'personTv'", TextView.class);
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonClick();
      }
    });
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'progressTv'", TextView.class);
    target.extrasRv = Utils.findRequiredViewAsType(source, R.id.rv_extras, "field 'extrasRv'", RecyclerView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatLikeAdapter.VH target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
    target.dateTv = null;
    target.personTv = null;
    target.progressTv = null;
    target.extrasRv = null;
    target.divider = null;

    // The listener is detached as well, because it captures the holder and would otherwise keep it
    // reachable from the view.
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
  }
}
