/*
 * View contract through which the presenter hands over fetched project detail records for display.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.network.model.ProjectDetailXmResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ProjectDetailXmMvpView extends MvpView {
    void onGetProjectDetailXm(List<ProjectDetailXmResponse.ProjectDetailXmData> data);
}
