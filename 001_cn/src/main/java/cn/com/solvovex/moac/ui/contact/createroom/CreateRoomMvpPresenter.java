/*
 * Presenter contract for the create-room screen: checking a name, creating a room, and adding the
 * current user to a created room.
 */
package cn.com.solvovex.moac.ui.contact.createroom;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface CreateRoomMvpPresenter<V extends CreateRoomMvpView> extends MvpPresenter<V> {
  void checkRoomName(String name);

  void createRoom(String name);

  void addMeToRoom(String name);

}
