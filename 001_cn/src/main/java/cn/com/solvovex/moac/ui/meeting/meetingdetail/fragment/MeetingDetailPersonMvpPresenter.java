/*
 * Presenter contract that loads one meeting's attendees by id for a MeetingDetailMvpView.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import cn.com.solvovex.moac.ui.base.MvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;

public interface MeetingDetailPersonMvpPresenter<V extends MeetingDetailMvpView> extends MvpPresenter<V> {
    void getMeetingDetailPerson(String meetid);
}
