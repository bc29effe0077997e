/*
 * Presenter contract: attach to and detach from an MvpView, and handle API errors and logout.
 */
package cn.com.solvovex.moac.ui.base;

import com.androidnetworking.error.ANError;

public interface MvpPresenter<V extends MvpView> {

  void onAttach(V mvpView);

  void onDetach();

  void handleApiError(ANError error);

  void setUserAsLoggedOut();

}
