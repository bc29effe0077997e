/*
 * Binds MessageFragment's toolbar, list, title and network-hint fields to views in its layout, and
 * routes taps on the notice and group rows to the fragment's notice and group methods. The two
 * tappable views are kept in fields so unbind can remove their listeners. Unbind then clears every
 * bound field and the stored target.
 */
package cn.com.solvovex.moac.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view2131296765;

  private View view2131296746;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNetWorkHint = Utils.findRequiredViewAsType(source, R.id.tv_net_work_hint, "field 'tvNetWorkHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'notice'");
    view2131296765 = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable it
    // posts after handling one. A quick double tap therefore opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group, "method 'group'");
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.group(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws IllegalStateException because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCommon = null;
    target.tvTitle = null;
    target.tvNetWorkHint = null;

    // The listeners are removed from the held views as well, so those views stop referencing the
    // fragment through their click callbacks.
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
  }
}
