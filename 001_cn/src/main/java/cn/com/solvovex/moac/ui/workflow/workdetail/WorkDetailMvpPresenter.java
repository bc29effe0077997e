package cn.com.solvovex.moac.ui.workflow.workdetail;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface WorkDetailMvpPresenter<V extends WorkDetailMvpView> extends MvpPresenter<V> {

    void getWholeUrl(String appid, String pdid);

    /**
     * Downloads fileUrl into dir, then hands the file to the view.
     */
    void downloadFile(String fileUrl, String dir);
}
