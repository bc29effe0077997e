package cn.com.solvovex.moac.ui.dinnerallowancelist;

import cn.com.solvovex.moac.data.network.model.GetDinnerAllowanceListRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface DinnerAllowanceListMvpPresenter<V extends DinnerAllowanceListMvpView> extends MvpPresenter<V> {
    void getDepart();

    void getDinnerAllowanceList(GetDinnerAllowanceListRequest request);
}
