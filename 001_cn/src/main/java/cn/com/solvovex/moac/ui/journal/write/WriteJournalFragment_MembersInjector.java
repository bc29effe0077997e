/*
 * Sets the fragment's mPresenter from a provider, either through injectMembers on an instance or
 * through the static injectMPresenter helper. The provider is queried on every call.
 */
package cn.com.solvovex.moac.ui.journal.write;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteJournalFragment_MembersInjector implements MembersInjector<WriteJournalFragment> {
  private final Provider<WriteJournalMvpPresenter<WriteJournalMvpView>> mPresenterProvider;

  public WriteJournalFragment_MembersInjector(
      Provider<WriteJournalMvpPresenter<WriteJournalMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WriteJournalFragment> create(
      Provider<WriteJournalMvpPresenter<WriteJournalMvpView>> mPresenterProvider) {
    return new WriteJournalFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WriteJournalFragment instance) {
    // A null instance is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(WriteJournalFragment instance,
      Provider<WriteJournalMvpPresenter<WriteJournalMvpView>> mPresenterProvider) {
    // Unlike injectMembers, this helper does no null check on instance.
    instance.mPresenter = mPresenterProvider.get();
  }
}
