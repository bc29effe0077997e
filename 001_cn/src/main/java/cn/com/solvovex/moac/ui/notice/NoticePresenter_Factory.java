/*
 * Builds a NoticePresenter for injection. Each get() takes a DataManager and a CompositeDisposable
 * from its providers, constructs the presenter, and runs the members injector on it before
 * returning it. Because the constructor starts the column request, each get() also issues one such
 * request.
 */
package cn.com.solvovex.moac.ui.notice;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NoticePresenter_Factory<V extends NoticeMvpView> implements Factory<NoticePresenter<V>> {
  private final MembersInjector<NoticePresenter<V>> noticePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NoticePresenter_Factory(
      MembersInjector<NoticePresenter<V>> noticePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.noticePresenterMembersInjector = noticePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NoticePresenter<V> get() {
    // Construction comes first, so the constructor's work, including the column request, runs
    // before any field injection the members injector performs.
    return MembersInjectors.injectMembers(
        noticePresenterMembersInjector,
        new NoticePresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point taking the same arguments as the constructor, typed by the view parameter
   * V.
   */
  public static <V extends NoticeMvpView> Factory<NoticePresenter<V>> create(
      MembersInjector<NoticePresenter<V>> noticePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NoticePresenter_Factory<V>(
        noticePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
