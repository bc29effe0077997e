/*
 * Fills ManageRoomActivity's mPresenter field from a presenter provider. injectMembers throws
 * NullPointerException for a null activity, then assigns a presenter from the provider.
 * injectMPresenter performs the same assignment for an instance and provider passed in directly.
 */
package cn.com.solvovex.moac.ui.contact.manageroom;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageRoomActivity_MembersInjector implements MembersInjector<ManageRoomActivity> {
  private final Provider<ManageRoomMvpPresenter<ManageRoomMvpView>> mPresenterProvider;

  public ManageRoomActivity_MembersInjector(
      Provider<ManageRoomMvpPresenter<ManageRoomMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManageRoomActivity> create(
      Provider<ManageRoomMvpPresenter<ManageRoomMvpView>> mPresenterProvider) {
    return new ManageRoomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManageRoomActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether activities share a presenter depends on
    // the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ManageRoomActivity instance,
      Provider<ManageRoomMvpPresenter<ManageRoomMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
