/*
 * Presenter contract for the Sdh list: fetch rows for an xmbh and nodeid pair.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface ProjectDetailSdhMvpPresenter<V extends ProjectDetailSdhMvpView> extends MvpPresenter<V> {
    void getProjectDetaillSdh(String xmbh, String nodeid);
}
