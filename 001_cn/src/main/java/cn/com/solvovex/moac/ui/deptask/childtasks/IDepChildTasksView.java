package cn.com.solvovex.moac.ui.deptask.childtasks;

import cn.com.solvovex.moac.data.network.model.DepTaskAbs;
import cn.com.solvovex.moac.data.network.model.DepTaskDetail;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface IDepChildTasksView extends MvpView {

    void onChildTasksGet(List<DepTaskAbs> tasks);

    void onTaskDetailGet(DepTaskDetail detail);
}
