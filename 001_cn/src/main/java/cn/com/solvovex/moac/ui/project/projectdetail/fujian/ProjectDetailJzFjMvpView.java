/*
 * Callback through which the presenter delivers the loaded file list to the screen.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fujian;

import cn.com.solvovex.moac.data.network.model.ProjectDetailJzFjResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ProjectDetailJzFjMvpView extends MvpView {
    void onGetProjectDetailFj(List<ProjectDetailJzFjResponse.ProjectDetailJzFjData> data);
}
