/*
 * Presenter contract: loads the current user's groups for the attached view.
 */
package cn.com.solvovex.moac.ui.group;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface GroupMvpPresenter<V extends GroupMvpView> extends MvpPresenter<V> {

    void getGroupByUserNo();

}
