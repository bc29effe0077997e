/*
 * View contract for receiving the loaded rows; the list can be null, and the fragment then shows
 * an empty list.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.network.model.ProjectDetailZdxmjdResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ProjectDetailZdxmjdMvpView extends MvpView {

    void onGetProjectDetailZdxmjd(List<ProjectDetailZdxmjdResponse.ProjectDetailZdxmjdData> data);
}
