/*
 * Presenter contract for the reply screen: getTaskReply sends one page request and reports back to
 * an attached view of type V.
 */
package cn.com.solvovex.moac.ui.task.changxing.viewreply;

import cn.com.solvovex.moac.data.network.model.GetTaskReplyListRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface ViewTaskReplyMvpPresenter<V extends ViewTaskReplyMvpView> extends MvpPresenter<V> {
    void getTaskReply(GetTaskReplyListRequest request);

}
