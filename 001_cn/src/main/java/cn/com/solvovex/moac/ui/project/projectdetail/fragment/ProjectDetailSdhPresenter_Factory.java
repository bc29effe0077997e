/*
 * Builds ProjectDetailSdhPresenter instances for dependency injection. Each get() constructs a new
 * presenter from a DataManager and a CompositeDisposable, both pulled from their providers on that
 * call. It then runs the members injector on the new object before returning it.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProjectDetailSdhPresenter_Factory<V extends ProjectDetailSdhMvpView> implements Factory<ProjectDetailSdhPresenter<V>> {
    private final MembersInjector<ProjectDetailSdhPresenter<V>> projectDetailSdhPresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ProjectDetailSdhPresenter_Factory(
            MembersInjector<ProjectDetailSdhPresenter<V>> projectDetailSdhPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.projectDetailSdhPresenterMembersInjector = projectDetailSdhPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ProjectDetailSdhPresenter<V> get() {
        // The presenter is constructed first because its dependencies arrive through the
        // constructor. The members injector then applies field or method injection to the finished
        // object, and MembersInjectors.injectMembers returns that same instance.
        return MembersInjectors.injectMembers(
                projectDetailSdhPresenterMembersInjector,
                new ProjectDetailSdhPresenter<V>(
                        dataManagerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Static creator that keeps the type parameter V, so the factory can be built for any
     * ProjectDetailSdhMvpView subtype.
     */
    public static <V extends ProjectDetailSdhMvpView> Factory<ProjectDetailSdhPresenter<V>> create(
            MembersInjector<ProjectDetailSdhPresenter<V>> projectDetailSdhPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ProjectDetailSdhPresenter_Factory<V>(
                projectDetailSdhPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
    }
}
