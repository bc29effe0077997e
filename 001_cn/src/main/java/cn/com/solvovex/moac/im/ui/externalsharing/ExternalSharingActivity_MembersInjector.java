/*
 * Dagger members injector that sets ExternalSharingActivity.mPresenter from a provider, either
 * through injectMembers or through the static injectMPresenter.
 */
package cn.com.solvovex.moac.im.ui.externalsharing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalSharingActivity_MembersInjector implements MembersInjector<ExternalSharingActivity> {
  private final Provider<ExternalSharingMvpPresenter<ExternalSharingMvpView>> mPresenterProvider;

  public ExternalSharingActivity_MembersInjector(
      Provider<ExternalSharingMvpPresenter<ExternalSharingMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExternalSharingActivity> create(
      Provider<ExternalSharingMvpPresenter<ExternalSharingMvpView>> mPresenterProvider) {
    return new ExternalSharingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExternalSharingActivity instance) {
    // Rejects a null instance explicitly; the static injectMPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new or a shared presenter depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ExternalSharingActivity instance,
      Provider<ExternalSharingMvpPresenter<ExternalSharingMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
