/*
 * Presenter contract for project details: fetch data for an xmbh and nodeid pair.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface ProjectDetailXmMvpPresenter<V extends ProjectDetailXmMvpView> extends MvpPresenter<V> {
    void getProjectDetaillXm(String xmbh, String nodeid);
}
