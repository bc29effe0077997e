/*
 * Builds NoticeContentPresenter instances for the dependency graph. Each get() asks the two
 * providers for a DataManager and a CompositeDisposable and constructs a new presenter with them.
 * It then runs the members injector on that presenter before returning it. The static create
 * method only wraps the three arguments in a new factory.
 */
package cn.com.solvovex.moac.ui.notice.noticecontent;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NoticeContentPresenter_Factory<V extends NoticeContentMvpView>
    implements Factory<NoticeContentPresenter<V>> {
  private final MembersInjector<NoticeContentPresenter<V>> noticeContentPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NoticeContentPresenter_Factory(
      MembersInjector<NoticeContentPresenter<V>> noticeContentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.noticeContentPresenterMembersInjector = noticeContentPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NoticeContentPresenter<V> get() {
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // presenter. Constructor and field injection therefore both happen before any caller sees it.
    return MembersInjectors.injectMembers(
        noticeContentPresenterMembersInjector,
        new NoticeContentPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends NoticeContentMvpView> Factory<NoticeContentPresenter<V>> create(
      MembersInjector<NoticeContentPresenter<V>> noticeContentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NoticeContentPresenter_Factory<V>(
        noticeContentPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
