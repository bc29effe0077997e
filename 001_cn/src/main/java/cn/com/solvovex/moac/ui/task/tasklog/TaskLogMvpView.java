package cn.com.solvovex.moac.ui.task.tasklog;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface TaskLogMvpView extends MvpView {

    /**
     * Called once the log has been saved.
     */
    void onTaskLogSaved();
}
