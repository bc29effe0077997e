/*
 * Callbacks through which the presenter delivers a loaded task page or reports a failed load.
 */
package cn.com.solvovex.moac.ui.task.changxing.list;

import cn.com.solvovex.moac.data.db.model.TaskInfo;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface TaskListMvpView extends MvpView {

    void onTaskListGet(List<TaskInfo> list);

    void onTaskLoadFail();

}
