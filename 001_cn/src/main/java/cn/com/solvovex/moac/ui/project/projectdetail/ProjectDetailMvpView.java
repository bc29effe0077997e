package cn.com.solvovex.moac.ui.project.projectdetail;

import cn.com.solvovex.moac.data.network.model.ProjectDetailTabResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ProjectDetailMvpView extends MvpView {

    void onGetProjectDetailTab(List<ProjectDetailTabResponse.ProjectNode> nodes);
}
