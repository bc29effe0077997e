/*
 * Presenter contract that loads one meeting's details by id for a MeetingDetailMvpView.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import cn.com.solvovex.moac.ui.base.MvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;

public interface MeetingDetailInfoMvpPresenter<V extends MeetingDetailMvpView> extends MvpPresenter<V> {
    void getMeetingDetailInfo(String meetid);
}
