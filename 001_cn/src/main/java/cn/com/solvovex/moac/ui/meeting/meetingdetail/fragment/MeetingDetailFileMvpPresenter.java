/*
 * Presenter contract for the files page: load a meeting's file list by meetid, and open a single
 * file by its zlid.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import cn.com.solvovex.moac.ui.base.MvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;

public interface MeetingDetailFileMvpPresenter<V extends MeetingDetailMvpView> extends MvpPresenter<V> {

    void getMeetingDetailFile(String meetid) ;

	void getOnlineFileUrl(String zlid);

}
