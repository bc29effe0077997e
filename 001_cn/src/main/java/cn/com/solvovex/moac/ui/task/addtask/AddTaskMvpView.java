/*
 * View contract for the add-task screen, with no callbacks beyond MvpView.
 */
package cn.com.solvovex.moac.ui.task.addtask;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface AddTaskMvpView extends MvpView {
}
