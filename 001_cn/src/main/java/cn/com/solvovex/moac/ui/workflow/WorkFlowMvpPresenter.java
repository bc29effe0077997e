package cn.com.solvovex.moac.ui.workflow;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface WorkFlowMvpPresenter<V extends WorkFlowMvpView> extends MvpPresenter<V> {

    void getWorkList(boolean claimed);
}
