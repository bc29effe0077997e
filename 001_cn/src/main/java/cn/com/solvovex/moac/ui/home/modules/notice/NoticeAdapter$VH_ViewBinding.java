/*
 * Attaches NoticeAdapter.VH's content and date text views from the given item view, and clears
 * both on unbind. Each lookup throws if the id is missing or the view is not a TextView.
 */
package cn.com.solvovex.moac.ui.home.modules.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class NoticeAdapter$VH_ViewBinding implements Unbinder {
  private NoticeAdapter.VH target;

  @UiThread
  public NoticeAdapter$VH_ViewBinding(NoticeAdapter.VH target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.VH target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.dateTv = null;
  }
}
