package cn.com.solvovex.moac.ui.meeting;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface MeetingMvpPresenter<V extends MeetingMvpView> extends MvpPresenter<V> {

    void getMeetingTabs();

    void getMeetingData(String cxfw, int page, int num);
}
