/*
 * Callbacks a view receives for the three presenter requests, with one success method and one
 * failure method per request. The two list callbacks carry the request's page number in the
 * parameter named refresh.
 */
package cn.com.solvovex.moac.ui.deptask.list;

import cn.com.solvovex.moac.data.network.model.DepTaskAbs;
import cn.com.solvovex.moac.data.network.model.DepTaskDetail;
import cn.com.solvovex.moac.data.network.model.DepTaskNumber;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface IDepTaskListView extends MvpView {

    void onTasksGet(List<DepTaskAbs> tasks, int refresh);

    void onTaskGetError(int refresh, String msg);

    void onTaskNumberGet(DepTaskNumber taskNumber);

    void onTaskNumberGetFail(String msg);

    void onTaskDetailGet(DepTaskDetail depTaskDetail);

    void onTaskDetailGetFail(String msg);
}
