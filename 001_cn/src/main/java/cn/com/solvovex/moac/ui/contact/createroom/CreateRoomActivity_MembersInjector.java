/*
 * Fills CreateRoomActivity.mPresenter from a Dagger provider. injectMembers rejects a null
 * activity, while the static injectMPresenter does the same assignment without that check.
 */
package cn.com.solvovex.moac.ui.contact.createroom;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateRoomActivity_MembersInjector implements MembersInjector<CreateRoomActivity> {
  private final Provider<CreateRoomMvpPresenter<CreateRoomMvpView>> mPresenterProvider;

  public CreateRoomActivity_MembersInjector(
      Provider<CreateRoomMvpPresenter<CreateRoomMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateRoomActivity> create(
      Provider<CreateRoomMvpPresenter<CreateRoomMvpView>> mPresenterProvider) {
    return new CreateRoomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateRoomActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new provider.get(), so whether activities share one presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CreateRoomActivity instance,
      Provider<CreateRoomMvpPresenter<CreateRoomMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
