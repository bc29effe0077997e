/*
 * Callbacks the presenter uses to hand over a fetched reply page or to signal that fetching
 * failed.
 */
package cn.com.solvovex.moac.ui.task.changxing.viewreply;

import cn.com.solvovex.moac.data.db.model.TaskReply;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ViewTaskReplyMvpView extends MvpView {

    void onTaskReplyGet(List<TaskReply> list);

    void onGetTaskReplyFail();

}
