/*
 * Builds NewsPresenter instances. get pulls a DataManager and a CompositeDisposable from their
 * providers, constructs the presenter with them, then runs the members injector on it and returns
 * the result. create is a static wrapper around the constructor that fixes the view type V.
 */
package cn.com.solvovex.moac.ui.news;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NewsPresenter_Factory<V extends NewsMvpView>
        implements Factory<NewsPresenter<V>> {
    private final MembersInjector<NewsPresenter<V>> newsPresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public NewsPresenter_Factory(
            MembersInjector<NewsPresenter<V>> newsPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.newsPresenterMembersInjector = newsPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public NewsPresenter<V> get() {
        // Member injection runs only after the constructor has finished.
        return MembersInjectors.injectMembers(
                newsPresenterMembersInjector,
                new NewsPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
    }

    public static <V extends NewsMvpView> Factory<NewsPresenter<V>> create(
            MembersInjector<NewsPresenter<V>> newsPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new NewsPresenter_Factory<V>(
                newsPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
    }
}
