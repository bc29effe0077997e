package cn.com.solvovex.moac.ui.workflow.worktodo;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface TodoWorkMvpPresenter<V extends TodoWorkMvpView> extends MvpPresenter<V> {

    void getTodoWorkUrl(String appid, String entranceId, String tid);

    /**
     * Downloads fileUrl into dir, then hands the file to the view.
     */
    void downloadFile(String fileUrl, String dir);
}
