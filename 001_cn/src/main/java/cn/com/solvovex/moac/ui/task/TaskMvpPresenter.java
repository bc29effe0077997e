/*
 * Presenter contract for the task list: fetch one page of tasks for a task code.
 */
package cn.com.solvovex.moac.ui.task;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface TaskMvpPresenter<V extends TaskMvpView> extends MvpPresenter<V> {
    void loadTask(String taskCode,int page,int pageSize);
}
