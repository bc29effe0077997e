/*
 * Sets the activity's mPresenter field from a provider, which is how OfficialDocDetailActivity
 * receives its presenter when it calls inject. Each call takes a value from the provider, so
 * whether instances are shared depends on that provider.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficialDocDetailActivity_MembersInjector implements MembersInjector<OfficialDocDetailActivity> {
  private final Provider<OfficialDocDetailMvpPresenter<OfficialDocDetailMvpView>> mPresenterProvider;

  public OfficialDocDetailActivity_MembersInjector(
      Provider<OfficialDocDetailMvpPresenter<OfficialDocDetailMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfficialDocDetailActivity> create(
      Provider<OfficialDocDetailMvpPresenter<OfficialDocDetailMvpView>> mPresenterProvider) {
    return new OfficialDocDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfficialDocDetailActivity instance) {
    // A null activity fails here with an explicit message, before any field write is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that writes the same field, without the null check.
   */
  public static void injectMPresenter(
      OfficialDocDetailActivity instance,
      Provider<OfficialDocDetailMvpPresenter<OfficialDocDetailMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
