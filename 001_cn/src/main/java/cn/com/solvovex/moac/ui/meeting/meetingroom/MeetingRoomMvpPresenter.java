/*
 * Calls the meeting room screen makes into its presenter; the activity uses qMeetingRoom and
 * cancelMeetingRoomApply.
 */
package cn.com.solvovex.moac.ui.meeting.meetingroom;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

/**
 * 会议室presenter接口
 */
public interface MeetingRoomMvpPresenter<V extends MeetingRoomMvpView> extends MvpPresenter<V> {

    void qMeetingRoom();

    void qEmpInfo(String empno);

    void cancelMeetingRoomApply(String sqid);
}
