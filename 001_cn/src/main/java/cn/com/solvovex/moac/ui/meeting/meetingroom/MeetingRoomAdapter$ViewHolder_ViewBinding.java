/*
 * Binds the six fields of the adapter's row holder from the inflated row view and clears them on
 * unbind. Five lookups are checked against the expected widget type; viewMeetingRoomLeftDivider is
 * bound as a plain View, so any view with that id is accepted. A missing id throws an exception
 * naming the field, which surfaces layout mismatches when a row is created. unbind nulls every
 * field and may be called only once.
 */
package cn.com.solvovex.moac.ui.meeting.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class MeetingRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingRoomAdapter.ViewHolder target;

  @UiThread
  public MeetingRoomAdapter$ViewHolder_ViewBinding(MeetingRoomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_meeting_room_child, "field 'llChild'", LinearLayout.class);
    target.tvMeetingRoomName = Utils.findRequiredViewAsType(source, R.id.tv_meeting_room_name, "field 'tvMeetingRoomName'", TextView.class);
    target.ivMeetingRoomIndicator = Utils.findRequiredViewAsType(source, R.id.iv_meeting_room_indicator, "field 'ivMeetingRoomIndicator'", ImageView.class);
    // No type check here, since the field is declared as View.
    target.viewMeetingRoomLeftDivider = Utils.findRequiredView(source, R.id.view_meeting_room_leftdivider, "field 'viewMeetingRoomLeftDivider'");
    target.ivMeetingRoomRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_meeting_room_rightarrow, "field 'ivMeetingRoomRightArrow'", ImageView.class);
    target.rlMeetingRoomItem = Utils.findRequiredViewAsType(source, R.id.rl_meeting_room_item, "field 'rlMeetingRoomItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRoomAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChild = null;
    target.tvMeetingRoomName = null;
    target.ivMeetingRoomIndicator = null;
    target.viewMeetingRoomLeftDivider = null;
    target.ivMeetingRoomRightArrow = null;
    target.rlMeetingRoomItem = null;
  }
}
