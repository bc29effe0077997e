package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListMvpPresenter;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListMvpView;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMyJournalListPresenterFactory
    implements Factory<MyJournalListMvpPresenter<MyJournalListMvpView>> {
  private final ActivityModule module;

  private final Provider<MyJournalListPresenter<MyJournalListMvpView>> presenterProvider;

  public ActivityModule_ProvideMyJournalListPresenterFactory(
      ActivityModule module,
      Provider<MyJournalListPresenter<MyJournalListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MyJournalListMvpPresenter<MyJournalListMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMyJournalListPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyJournalListMvpPresenter<MyJournalListMvpView>> create(
      ActivityModule module,
      Provider<MyJournalListPresenter<MyJournalListMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMyJournalListPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMyJournalListPresenter(MyJournalListPresenter)}. */
  public static MyJournalListMvpPresenter<MyJournalListMvpView> proxyProvideMyJournalListPresenter(
      ActivityModule instance, MyJournalListPresenter<MyJournalListMvpView> presenter) {
    return instance.provideMyJournalListPresenter(presenter);
  }
}
