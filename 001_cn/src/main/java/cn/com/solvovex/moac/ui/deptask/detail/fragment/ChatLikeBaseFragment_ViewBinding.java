/*
 * Binds the fragment's views: the constructor finds the log RecyclerView and the empty-state image
 * in the inflated layout and stores them in rv and emptyIv. unbind nulls both fields, and because
 * the stored target is cleared first, calling unbind a second time throws IllegalStateException.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ChatLikeBaseFragment_ViewBinding implements Unbinder {
  private ChatLikeBaseFragment target;

  @UiThread
  public ChatLikeBaseFragment_ViewBinding(ChatLikeBaseFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.log_rv, "field 'rv'", RecyclerView.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'emptyIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatLikeBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.emptyIv = null;
  }
}
