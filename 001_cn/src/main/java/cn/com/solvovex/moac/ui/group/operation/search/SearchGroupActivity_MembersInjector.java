/*
 * Fills the activity's presenter field from a provider. The instance method rejects a null
 * activity, and the static helper does the same assignment with no null check.
 */
package cn.com.solvovex.moac.ui.group.operation.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGroupActivity_MembersInjector implements MembersInjector<SearchGroupActivity> {
  private final Provider<SearchGroupMvpPresenter<SearchGroupMvpView>> mPresenterProvider;

  public SearchGroupActivity_MembersInjector(
      Provider<SearchGroupMvpPresenter<SearchGroupMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchGroupActivity> create(
      Provider<SearchGroupMvpPresenter<SearchGroupMvpView>> mPresenterProvider) {
    return new SearchGroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchGroupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() anew, so the field receives whatever the provider returns at that
    // moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SearchGroupActivity instance,
      Provider<SearchGroupMvpPresenter<SearchGroupMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
