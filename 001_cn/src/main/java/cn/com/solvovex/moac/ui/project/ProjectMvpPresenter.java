package cn.com.solvovex.moac.ui.project;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface ProjectMvpPresenter<V extends ProjectMvpView> extends MvpPresenter<V> {

    void getProjectTabs();

    void getProductData(String cxfw, int page, int num);
}
