package cn.com.solvovex.moac.ui.deptask.detail;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface IDepTaskDetailPresenter<V extends IDepTaskDetailView> extends MvpPresenter<V> {

    /**
     * Loads the task rwbh again, with its members, logs and child tasks.
     */
    void loadTaskDetail(String rwbh);
}
