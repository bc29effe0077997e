package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface MeetingDetailInfoFankuiMvpView extends MvpView {

    /**
     * Called once the server has saved the feedback.
     */
    void onFankuiDone();
}
