package cn.com.solvovex.moac.ui.deptask.detail;

import cn.com.solvovex.moac.data.network.model.DepTaskDetail;
import cn.com.solvovex.moac.ui.base.MvpView;

public interface IDepTaskDetailView extends MvpView {

    void onTaskDetailGet(DepTaskDetail detail);
}
