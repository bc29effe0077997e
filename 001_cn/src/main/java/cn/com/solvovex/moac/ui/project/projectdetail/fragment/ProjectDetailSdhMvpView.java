/*
 * View contract through which the presenter hands over the Sdh rows it fetched for display.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.network.model.ProjectDetailSdhResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ProjectDetailSdhMvpView extends MvpView {
    void onGetProjectDetailSdh(List<ProjectDetailSdhResponse.ProjectDetailSdhData> data);
}
