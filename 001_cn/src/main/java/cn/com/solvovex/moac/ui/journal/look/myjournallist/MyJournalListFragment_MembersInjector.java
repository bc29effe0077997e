/*
 * Sets the fragment's mPresenter field from a Provider, either through an instance made by create
 * and then injectMembers, or through the static injectMPresenter. Each call takes a value from the
 * provider, so whether fragments share one presenter depends on how that provider was built.
 */
package cn.com.solvovex.moac.ui.journal.look.myjournallist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyJournalListFragment_MembersInjector implements MembersInjector<MyJournalListFragment> {
  private final Provider<MyJournalListMvpPresenter<MyJournalListMvpView>> mPresenterProvider;

  public MyJournalListFragment_MembersInjector(
      Provider<MyJournalListMvpPresenter<MyJournalListMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyJournalListFragment> create(
      Provider<MyJournalListMvpPresenter<MyJournalListMvpView>> mPresenterProvider) {
    return new MyJournalListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyJournalListFragment instance) {
    // A null fragment is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MyJournalListFragment instance,
      Provider<MyJournalListMvpPresenter<MyJournalListMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
