package cn.com.solvovex.moac.ui.deptask.childtasks;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface IDepChildTasksPresenter<V extends IDepChildTasksView> extends MvpPresenter<V> {

    /**
     * Loads the child tasks of the task rwbh.
     */
    void loadChildTasks(String rwbh);

    void loadTaskDetail(String rwbh);
}
