/*
 * Callbacks a task detail screen receives: a downloaded file, loaded task details, and the row
 * position of a deleted log.
 */
package cn.com.solvovex.moac.ui.task.taskdetail;

import cn.com.solvovex.moac.data.network.model.GetTaskDetailResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.io.File;

public interface TaskDetailMvpView extends MvpView {
    void onFileDownFinish(File file);

    void loadTaskDetailDone(GetTaskDetailResponse.TaskDetail taskDetail);

    void deleteLogSuccess(int pos);
}
