/*
 * Contract for asking for the members of one organisation by its org number.
 */
package cn.com.solvovex.moac.ui.contact.dapartment.activity;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface DepartmentContactListMvpPresenter<V extends DepartmentContactListMvpView> extends MvpPresenter<V> {

    void getOrgContactEmp(String orgNo);
}
