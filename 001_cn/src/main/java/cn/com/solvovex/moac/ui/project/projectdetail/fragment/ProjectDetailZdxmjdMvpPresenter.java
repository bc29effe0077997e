/*
 * Contract for presenters that load the rows for a project code and node id on behalf of a
 * ProjectDetailZdxmjdMvpView.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface ProjectDetailZdxmjdMvpPresenter<V extends ProjectDetailZdxmjdMvpView> extends MvpPresenter<V> {

    void getProjectDetaillXm(String xmbh, String nodeId);
}
