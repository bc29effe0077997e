/*
 * Fills NoticeVH's notice list and no-data text fields from the inflated module view, and fails if
 * either id is missing or has the wrong type. unbind sets both fields to null, so the holder no
 * longer keeps the views.
 */
package cn.com.solvovex.moac.ui.home.modules.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class NoticeVH_ViewBinding implements Unbinder {
  private NoticeVH target;

  @UiThread
  public NoticeVH_ViewBinding(NoticeVH target, View source) {
    this.target = target;

    target.noticeRv = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'noticeRv'", RecyclerView.class);
    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'nodataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeVH target = this.target;
    // Unbinding twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeRv = null;
    target.nodataTv = null;
  }
}
