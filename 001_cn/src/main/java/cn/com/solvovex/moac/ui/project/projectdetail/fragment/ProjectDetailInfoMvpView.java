/*
 * View contract the presenter calls back with the list of detail records once a load succeeds.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.network.model.ProjectDetailInfoResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ProjectDetailInfoMvpView extends MvpView {

  void onGetProjectDetailInfo(List<ProjectDetailInfoResponse.ProjectDetailInfoData> data);

}
