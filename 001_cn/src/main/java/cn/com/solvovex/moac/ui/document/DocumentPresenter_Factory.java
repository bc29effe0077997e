/*
 * Serves as the Dagger factory for DocumentPresenter. get() builds a new presenter from the
 * current DataManager and CompositeDisposable providers, then runs the members injector on it
 * before returning it, so each call yields a fresh instance.
 */
package cn.com.solvovex.moac.ui.document;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DocumentPresenter_Factory<V extends DocumentMvpView>
    implements Factory<DocumentPresenter<V>> {
  private final MembersInjector<DocumentPresenter<V>> documentPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public DocumentPresenter_Factory(
      MembersInjector<DocumentPresenter<V>> documentPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.documentPresenterMembersInjector = documentPresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public DocumentPresenter<V> get() {
    // Construction comes first and member injection second, so injected fields are set only after
    // the constructor has stored DataManager and CompositeDisposable.
    return MembersInjectors.injectMembers(
        documentPresenterMembersInjector,
        new DocumentPresenter<V>(mDataManagerProvider.get(), mCompositeDisposableProvider.get()));
  }

  /**
   * Static entry point that wraps the three providers in a new factory; it does nothing beyond
   * calling the constructor.
   */
  public static <V extends DocumentMvpView> Factory<DocumentPresenter<V>> create(
      MembersInjector<DocumentPresenter<V>> documentPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new DocumentPresenter_Factory<V>(
        documentPresenterMembersInjector, mDataManagerProvider, mCompositeDisposableProvider);
  }
}
