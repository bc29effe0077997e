/*
 * Operations the screen asks of its presenter: load the file list for xmbh and rzbh, open a file
 * by url, and store a url.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fujian;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface ProjectDetailJzFjMvpPresenter<V extends ProjectDetailJzFjMvpView> extends MvpPresenter<V> {
    void getProjectDetaillJzFj(String xmbh, String rzbh);

    void openOnlineFile(String url, String wjmc);

    void storeOnlineFile(String url);
}
