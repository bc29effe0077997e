/*
 * Contract for loading a task list page, the task counts and one task's detail. Each call takes
 * the view that will receive the result, together with its request object.
 */
package cn.com.solvovex.moac.ui.deptask.list;

import cn.com.solvovex.moac.data.network.model.DepTaskGeneralRequest;
import cn.com.solvovex.moac.data.network.model.DepTaskNumberRequest;
import cn.com.solvovex.moac.data.network.model.QueryDepTaskListRequest;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface IDepTaskListPresenter<V extends IDepTaskListView> extends MvpPresenter<V> {
    void loadTask(V view, QueryDepTaskListRequest request);
    void queryTaskNumber(V view, DepTaskNumberRequest request);
    void loadTaskDetail(V view, DepTaskGeneralRequest request);
}
