package cn.com.solvovex.moac.ui.availablecars;

import cn.com.solvovex.moac.data.network.model.QueryCarListRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface AvailableCarsMvpPresenter<V extends AvailableCarsMvpView> extends MvpPresenter<V> {

    void queryDrivers();

    void queryCars(QueryCarListRequest request);
}
