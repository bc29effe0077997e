/*
 * Presenter contract for the detail-info screen: loads one project's detail by xmbh and nodeid.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface ProjectDetailInfoMvpPresenter<V extends ProjectDetailInfoMvpView>
    extends MvpPresenter<V> {

  void getProjectDetaillInfo(String xmbh, String nodeid);
}
