package cn.com.solvovex.moac.ui.schedule;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface ScheduleOuterMvpView extends MvpView {

    /**
     * Gets the number of journals waiting for my approval.
     */
    void onRzCountGet(String count);
}
