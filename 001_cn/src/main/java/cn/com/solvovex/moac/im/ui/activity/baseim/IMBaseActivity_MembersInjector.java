/*
 * Gives an IMBaseActivity its presenter: create wraps the constructor, and injectMembers rejects a
 * null activity before filling mPresenter from the stored provider.
 */
package cn.com.solvovex.moac.im.ui.activity.baseim;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMBaseActivity_MembersInjector implements MembersInjector<IMBaseActivity> {
  private final Provider<IMBasePresenter<IMBaseMvpView>> mPresenterProvider;

  public IMBaseActivity_MembersInjector(Provider<IMBasePresenter<IMBaseMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IMBaseActivity> create(
      Provider<IMBasePresenter<IMBaseMvpView>> mPresenterProvider) {
    return new IMBaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMBaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether activities share a presenter
    // depends on that provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
