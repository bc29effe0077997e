/*
 * View callbacks that receive a resolved URL, optionally with a param, or a downloaded file.
 */
package cn.com.solvovex.moac.ui.workflowunitive;

import cn.com.solvovex.moac.ui.base.MvpView;

import java.io.File;

public interface WorkFlowUnitiveMvpView extends MvpView {
    void getUrlSuccess(String url);

    void getUrlSuccess(String url, String param);

    void openFile(File file);
}
