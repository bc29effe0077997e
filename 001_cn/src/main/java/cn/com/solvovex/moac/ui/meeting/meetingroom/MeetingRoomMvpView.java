/*
 * Callbacks the presenter drives on the screen: qMeetingRoomDone hands over rooms, cancelSuccess
 * reloads them, and telTo dials a number.
 */
package cn.com.solvovex.moac.ui.meeting.meetingroom;

import cn.com.solvovex.moac.data.network.model.GetMeetingRoomResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

/**
 * 会议室Mvp界面
 */
public interface MeetingRoomMvpView extends MvpView {
    void qMeetingRoomDone(List<GetMeetingRoomResponse.MeetingRoom> roomList);

    void cancelSuccess();

    void telTo(String sqrphone);
}
