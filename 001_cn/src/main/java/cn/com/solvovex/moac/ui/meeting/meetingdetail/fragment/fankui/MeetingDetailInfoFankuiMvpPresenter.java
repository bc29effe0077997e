package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui;

import cn.com.solvovex.moac.data.network.model.MeetingDetailInfoFankuiRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface MeetingDetailInfoFankuiMvpPresenter<V extends MeetingDetailInfoFankuiMvpView> extends MvpPresenter<V> {

    void setMeetingFankui(MeetingDetailInfoFankuiRequest request);
}
