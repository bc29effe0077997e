/*
 * Supplies DetailMvpPresenter for the personal contact screen by taking a DetailPresenter from a
 * provider and handing it to the ActivityModule's provideContactDetailPresenter. The factory keeps
 * only those two references. get rejects a null result, while the static proxy performs only the
 * module call.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.contact.personal.DetailMvpPresenter;
import cn.com.solvovex.moac.ui.contact.personal.DetailMvpView;
import cn.com.solvovex.moac.ui.contact.personal.DetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideContactDetailPresenterFactory implements Factory<DetailMvpPresenter<DetailMvpView>> {

    private final ActivityModule module;

    /**
     * Read once per get call; whether presenters are shared is up to this provider's scope.
     */
    private final Provider<DetailPresenter<DetailMvpView>> presenterProvider;

    public ActivityModule_ProvideContactDetailPresenterFactory(
        ActivityModule module,
        Provider<DetailPresenter<DetailMvpView>> presenterProvider){
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public DetailMvpPresenter<DetailMvpView> get() {
        // Fetches the presenter before calling the module, then throws NullPointerException
        // through checkNotNull on a null return.
        return Preconditions.checkNotNull(
                module.provideContactDetailPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory every time.
     */
    public static Factory<DetailMvpPresenter<DetailMvpView>>
    create(
            ActivityModule module,
            Provider<DetailPresenter<DetailMvpView>> presenterProvider){
        return new ActivityModule_ProvideContactDetailPresenterFactory(module, presenterProvider);
    }

    public static DetailMvpPresenter<DetailMvpView>
    proxyProvideContactDetailPresenter(
            ActivityModule instance, DetailPresenter<DetailMvpView> presenter) {
        return instance.provideContactDetailPresenter(presenter);
    }
}
