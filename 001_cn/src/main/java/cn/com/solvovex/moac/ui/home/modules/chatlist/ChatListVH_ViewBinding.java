package cn.com.solvovex.moac.ui.home.modules.chatlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ChatListVH_ViewBinding implements Unbinder {
  private ChatListVH target;

  @UiThread
  public ChatListVH_ViewBinding(ChatListVH target, View source) {
    this.target = target;

    target.chatRv = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'chatRv'", RecyclerView.class);
    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'nodataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRv = null;
    target.nodataTv = null;
  }
}
