package cn.com.solvovex.moac.ui.workflow.worksheet;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

/**
 * 工作流查看Presenter interface
 *
 * @param <V>
 */
public interface WorkSheetMvpPresenter<V extends WorkSheetMvpView> extends MvpPresenter<V> {
    /**
     * 获得URL路径
     *
     * @param piid
     */
    void getUrlWhole(String piid);

    /**
     * 根据url下载文件,并且存放到指定位置
     *
     * @param fileUrl
     * @param dir
     */
    void downloadFile(String fileUrl, String dir);
}
