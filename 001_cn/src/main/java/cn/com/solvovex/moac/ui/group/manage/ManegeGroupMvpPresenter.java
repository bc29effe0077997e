package cn.com.solvovex.moac.ui.group.manage;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface ManegeGroupMvpPresenter<V extends ManegeGroupMvpView> extends MvpPresenter<V> {

    void dismissGroup(String roomId);
}
