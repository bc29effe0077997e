/*
 * Callbacks the create-room presenter invokes on its view as each step finishes.
 */
package cn.com.solvovex.moac.ui.contact.createroom;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface CreateRoomMvpView extends MvpView {
  void checkRoomNameDone();


  void onRoomCreated();

  void addSuccess();
}
