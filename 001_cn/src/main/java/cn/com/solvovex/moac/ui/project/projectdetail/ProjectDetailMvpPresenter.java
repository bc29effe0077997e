package cn.com.solvovex.moac.ui.project.projectdetail;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface ProjectDetailMvpPresenter<V extends ProjectDetailMvpView> extends MvpPresenter<V> {

    /**
     * Loads the detail tabs of the project xmbh.
     */
    void getProjectDetailTab(String xmbh);
}
