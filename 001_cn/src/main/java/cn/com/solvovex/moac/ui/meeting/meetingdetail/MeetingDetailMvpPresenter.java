package cn.com.solvovex.moac.ui.meeting.meetingdetail;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

/**
 * The host screen loads nothing itself; each tab has its own presenter.
 */
@PerActivity
public interface MeetingDetailMvpPresenter<V extends MeetingDetailMvpView> extends MvpPresenter<V> {
}
