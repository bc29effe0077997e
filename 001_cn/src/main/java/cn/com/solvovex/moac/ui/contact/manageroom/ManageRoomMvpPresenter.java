/*
 * Presenter contract for the manage-room screen, binding MvpPresenter to ManageRoomMvpView without
 * adding methods.
 */
package cn.com.solvovex.moac.ui.contact.manageroom;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface ManageRoomMvpPresenter <V extends ManageRoomMvpView> extends MvpPresenter<V> {
}
