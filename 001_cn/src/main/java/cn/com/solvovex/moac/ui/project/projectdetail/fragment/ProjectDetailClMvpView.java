/*
 * Callback through which the presenter hands the view one page of rows together with the page
 * number it requested.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.network.model.ProjectDetailClResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ProjectDetailClMvpView extends MvpView {
    void onGetProjectDetaillCl(List<ProjectDetailClResponse.ProjectDetailClData> data, int page);
}
