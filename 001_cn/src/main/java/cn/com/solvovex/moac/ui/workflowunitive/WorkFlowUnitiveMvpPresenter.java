/*
 * Presenter contract for resolving a workflow screen's URL and downloading files into a directory.
 */
package cn.com.solvovex.moac.ui.workflowunitive;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface WorkFlowUnitiveMvpPresenter<V extends WorkFlowUnitiveMvpView> extends MvpPresenter<V> {
    void getOpenUrl(UrlConfig urlConfig);

    void downloadFile(String url,String destDir);
}
