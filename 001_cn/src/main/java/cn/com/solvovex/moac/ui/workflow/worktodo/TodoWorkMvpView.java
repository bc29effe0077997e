package cn.com.solvovex.moac.ui.workflow.worktodo;

import cn.com.solvovex.moac.ui.base.MvpView;

import java.io.File;

public interface TodoWorkMvpView extends MvpView {

    /**
     * Called with the form's page address, and the form data to post when there is any.
     */
    void getUrlSuccess(String url, String param);

    /**
     * Called when a file the page asked for has been downloaded.
     */
    void openFile(File file);
}
