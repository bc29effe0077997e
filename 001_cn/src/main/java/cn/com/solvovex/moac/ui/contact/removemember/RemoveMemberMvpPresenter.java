package cn.com.solvovex.moac.ui.contact.removemember;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

import java.util.List;

/**
 * Removing members from a group: the server first checks the removal is allowed.
 */
public interface RemoveMemberMvpPresenter<V extends RemoveMemberMvpView> extends MvpPresenter<V> {

    void removeMembers(String roomId, List<String> empnos);
}
