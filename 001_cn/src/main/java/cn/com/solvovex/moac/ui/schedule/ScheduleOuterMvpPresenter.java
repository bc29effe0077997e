package cn.com.solvovex.moac.ui.schedule;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface ScheduleOuterMvpPresenter<V extends ScheduleOuterMvpView> extends MvpPresenter<V> {

    void qRzCount();
}
