package cn.com.solvovex.moac.ui.about;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface AboutMvpPresenter<V extends AboutMvpView> extends MvpPresenter<V> {
}
