/*
 * Requests the Jz view can make: one page of entries for a project node, and deletion of one
 * entry.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.network.model.ProjectDetailJzResponse;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface ProjectDetailJzMvpPresenter<V extends ProjectDetailJzMvpView> extends MvpPresenter<V> {
    /**
     * page starts at 1 and num is the page size; the reply hands the same page back to the view.
     */
    void getProjectDetaillJz(String xmbh, String nodeid, int page, int num);

    void deleteProjectProgress(ProjectDetailJzResponse.ProjectDetailJzData data);
}
