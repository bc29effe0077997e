/*
 * Sets CollectFragment's mPresenter field from a Provider. Each injectMembers call rejects a null
 * fragment with NullPointerException and otherwise asks the provider for a presenter.
 */
package cn.com.solvovex.moac.ui.contact.collect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectFragment_MembersInjector implements MembersInjector<CollectFragment> {
  private final Provider<CollectPresenter<CollectMvpView>> mPresenterProvider;

  public CollectFragment_MembersInjector(Provider<CollectPresenter<CollectMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectFragment> create(
      Provider<CollectPresenter<CollectMvpView>> mPresenterProvider) {
    return new CollectFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a new presenter or a shared one depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
