package cn.com.solvovex.moac.ui.contact.dapartment;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface DepartmentContactMvpPresenter<V extends DepartmentContactMvpView> extends MvpPresenter<V> {

    /**
     * Asks for the departments one level below orgNo; an empty string means the user's root
     * organisation.
     */
    void getLowerDepartmentList(String orgNo);
}
