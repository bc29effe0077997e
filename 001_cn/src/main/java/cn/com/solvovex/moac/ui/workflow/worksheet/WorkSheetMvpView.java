/*
 * Callbacks the worksheet presenter uses to hand back the page URL and downloaded files.
 */
package cn.com.solvovex.moac.ui.workflow.worksheet;

import cn.com.solvovex.moac.ui.base.MvpView;

import java.io.File;

/**
 * 工作流查看MvpView
 */
public interface WorkSheetMvpView extends MvpView {


    void getUrlSuccess(String urlWhole);

    void openFile(File file);
}
