package cn.com.solvovex.moac.ui.group.manage;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

/**
 * The group manager's screen: the members, from which some can be removed.
 */
public interface ManegeGroupMvpPresenter<V extends ManegeGroupMvpView> extends MvpPresenter<V> {

    void getRoomMembers(String roomId);
}
