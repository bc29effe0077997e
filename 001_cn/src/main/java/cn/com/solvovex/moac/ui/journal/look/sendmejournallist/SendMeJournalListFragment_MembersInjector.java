/*
 * Fills the fragment's presenter field from a provider, either through injectMembers on an
 * instance or through the static injectMPresenter helper. Each call asks the provider for a
 * presenter, so whether fragments share one depends on how that provider is scoped.
 */
package cn.com.solvovex.moac.ui.journal.look.sendmejournallist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendMeJournalListFragment_MembersInjector implements MembersInjector<SendMeJournalListFragment> {
  private final Provider<SendMeJournalListMvpPresenter<SendMeJournalListMvpView>> mPresenterProvider;

  public SendMeJournalListFragment_MembersInjector(
      Provider<SendMeJournalListMvpPresenter<SendMeJournalListMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendMeJournalListFragment> create(
      Provider<SendMeJournalListMvpPresenter<SendMeJournalListMvpView>> mPresenterProvider) {
    return new SendMeJournalListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SendMeJournalListFragment instance) {
    // A null fragment is rejected up front with a NullPointerException rather than failing on the
    // field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SendMeJournalListFragment instance,
      Provider<SendMeJournalListMvpPresenter<SendMeJournalListMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
