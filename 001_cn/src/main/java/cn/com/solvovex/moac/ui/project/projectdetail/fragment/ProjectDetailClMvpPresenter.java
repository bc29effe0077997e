/*
 * Presenter contract for the list screen: fetch a page of rows for a project and node, open a file
 * from its url, and store a file by id.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface ProjectDetailClMvpPresenter<V extends ProjectDetailClMvpView> extends MvpPresenter<V> {
    void getProjectDetaillCl(String xmbh, String nodeid, int page, int num);
    void openOnlineFile(String url, String filename);
    void storeOnlineFile(String fileid);
}
