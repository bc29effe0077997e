/*
 * Callbacks that the create-task presenter uses to report the outcome.
 */
package cn.com.solvovex.moac.ui.task.changxing.create;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface CreateTaskMvpView extends MvpView {
    void onTaskCreateSuccess();

    void onTaskCreateFail();
}
