/*
 * Supplies CopyToMvpPresenter by pulling a CopyToPresenter from a provider and passing it through
 * the ActivityModule's provideCopyToPresenter. get performs that pair of steps on every call and
 * refuses a null result. The static proxy gives direct access to the module method.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.copyto.CopyToMvpPresenter;
import cn.com.solvovex.moac.ui.copyto.CopyToMvpView;
import cn.com.solvovex.moac.ui.copyto.CopyToPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCopyToPresenterFactory implements Factory<CopyToMvpPresenter<CopyToMvpView>> {

    private final ActivityModule module;

    /**
     * Invoked on each get, so this factory adds no caching.
     */
    private final Provider<CopyToPresenter<CopyToMvpView>> presenterProvider;

    public ActivityModule_ProvideCopyToPresenterFactory(
        ActivityModule module,
        Provider<CopyToPresenter<CopyToMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public CopyToMvpPresenter<CopyToMvpView> get() {
        // A null from the module raises NullPointerException with the message below instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.provideCopyToPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CopyToMvpPresenter<CopyToMvpView>>
    create(
            ActivityModule module,
            Provider<CopyToPresenter<CopyToMvpView>> presenterProvider) {
        return new ActivityModule_ProvideCopyToPresenterFactory(module, presenterProvider);
    }

    /**
     * Has no null check on the module's return value.
     */
    public static CopyToMvpPresenter<CopyToMvpView>
    proxyProvideCopyToPresenter(
            ActivityModule instance, CopyToPresenter<CopyToMvpView> presenter) {
        return instance.provideCopyToPresenter(presenter);
    }
}
