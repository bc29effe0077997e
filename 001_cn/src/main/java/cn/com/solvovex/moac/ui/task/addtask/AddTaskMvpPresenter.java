/*
 * Presenter contract for the add-task screen; it declares no operations of its own.
 */
package cn.com.solvovex.moac.ui.task.addtask;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface AddTaskMvpPresenter<V extends AddTaskMvpView> extends MvpPresenter<V> {
}
