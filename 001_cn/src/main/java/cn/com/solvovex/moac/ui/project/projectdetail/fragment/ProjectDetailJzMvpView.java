/*
 * Callbacks made on the main thread: a page of entries with the page number it was requested for,
 * and confirmation of a delete.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.network.model.ProjectDetailJzResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ProjectDetailJzMvpView extends MvpView {
    void onGetProjectDetaillJz(List<ProjectDetailJzResponse.ProjectDetailJzData> data, int page);

    void deleteProgressSuccess();
}
