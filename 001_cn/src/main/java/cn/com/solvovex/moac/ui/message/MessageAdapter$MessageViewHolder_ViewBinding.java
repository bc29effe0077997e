/*
 * Connects the views of one message row to the fields of MessageAdapter.MessageViewHolder and
 * later clears them. The constructor looks up each view by id inside the row's root view and
 * assigns it to the holder. Unbind nulls those fields and drops the stored target.
 */
package cn.com.solvovex.moac.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class MessageAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MessageViewHolder target;

  @UiThread
  public MessageAdapter$MessageViewHolder_ViewBinding(MessageAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has a different class, and
    // the quoted field name appears in that error. The row layout must therefore contain all seven
    // ids with exactly these view types.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llContent'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsgDate = Utils.findRequiredViewAsType(source, R.id.tv_msg_date, "field 'tvMsgDate'", TextView.class);
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.MessageViewHolder target = this.target;
    // Clearing target on the first call makes a second unbind fail with IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvMsgTitle = null;
    target.tvMsgDate = null;
    target.tvMsgNumber = null;
    target.btnDelete = null;
  }
}
