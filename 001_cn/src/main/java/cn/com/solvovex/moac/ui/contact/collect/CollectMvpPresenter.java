/*
 * Presenter contract for the collected-contacts screen, adding a single fetch request to
 * MvpPresenter.
 */
package cn.com.solvovex.moac.ui.contact.collect;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface CollectMvpPresenter<V extends CollectMvpView> extends MvpPresenter<V> {
    void loadDataByInternet();
}
