/*
 * View contract for the task list: receives each page of fetched tasks.
 */
package cn.com.solvovex.moac.ui.task;

import cn.com.solvovex.moac.data.db.model.Task;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface TaskMvpView extends MvpView {
    void onTasksGet(List<Task> taskList);
}
