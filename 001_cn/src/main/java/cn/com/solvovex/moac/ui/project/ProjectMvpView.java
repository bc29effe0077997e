package cn.com.solvovex.moac.ui.project;

import cn.com.solvovex.moac.data.network.model.ProjectResponse;
import cn.com.solvovex.moac.data.network.model.ProjectTab;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ProjectMvpView extends MvpView {

    /**
     * Gets the tabs in their display order.
     */
    void onGetTabs(List<ProjectTab> tabs);

    /**
     * Gets one page of the projects of the tab whose cxfw is given.
     */
    void onGetProjects(String cxfw, List<ProjectResponse.ProjectData> list);
}
