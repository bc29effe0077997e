package cn.com.solvovex.moac.im.ui.activity.groupinfo;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

/**
 * Group information: name and owner, members, leaving or dismissing the group, and clearing its history.
 */
public interface GroupInfoMvpPresenter<V extends GroupInfoMvpView> extends MvpPresenter<V> {

    void getGroupInfo(String roomId);

    void getRoomMembers(String roomId);

    void quitGroup(String roomId);

    void dismissGroup(String roomId);

    void cleanHistoryMessage(String roomId);
}
