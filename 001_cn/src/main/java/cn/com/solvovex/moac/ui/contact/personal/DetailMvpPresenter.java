package cn.com.solvovex.moac.ui.contact.personal;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface DetailMvpPresenter<V extends DetailMvpView> extends MvpPresenter<V> {

    void getContactDetail(String empNo);

    /**
     * Adds empNo to the favourites, or removes it when cancel is true.
     */
    void setContactStore(String empNo, boolean cancel);
}
