/*
 * Finds the image view iv_pic in a picture row and stores it in the holder's picIv. unbind clears
 * that field and the stored target, so a second call throws IllegalStateException.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ChatLikeExtraAdapter$VH_ViewBinding implements Unbinder {
  private ChatLikeExtraAdapter.VH target;

  @UiThread
  public ChatLikeExtraAdapter$VH_ViewBinding(ChatLikeExtraAdapter.VH target, View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatLikeExtraAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
  }
}
