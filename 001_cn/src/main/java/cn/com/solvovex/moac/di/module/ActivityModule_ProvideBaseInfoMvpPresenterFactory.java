/*
 * Builds the BaseInfoMvpPresenter binding from a concrete BaseInfoPresenter supplied by a
 * provider. get passes that presenter through the ActivityModule's provideBaseInfoMvpPresenter and
 * rejects a null result. The static create and proxy methods give other code a way to build the
 * factory or call the module directly.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoMvpPresenter;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoMvpView;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBaseInfoMvpPresenterFactory implements Factory<BaseInfoMvpPresenter<BaseInfoMvpView>> {
    private final ActivityModule module;

    private final Provider<BaseInfoPresenter<BaseInfoMvpView>> presenterProvider;

    public ActivityModule_ProvideBaseInfoMvpPresenterFactory(
            ActivityModule module,
            Provider<BaseInfoPresenter<BaseInfoMvpView>> presenterProvider){

        // Both references are stored without checks, so a null module or provider only fails
        // later, inside get.
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * presenterProvider.get() runs before the module method, because its result is that method's
     * argument.
     */
    public BaseInfoMvpPresenter<BaseInfoMvpView> get() {
        return Preconditions.checkNotNull(
                module.provideBaseInfoMvpPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseInfoMvpPresenter<BaseInfoMvpView>>
    create(
            ActivityModule module,
            Provider<BaseInfoPresenter<BaseInfoMvpView>> presenterProvider) {
        return new ActivityModule_ProvideBaseInfoMvpPresenterFactory(module, presenterProvider);
    }

    /**
     * Has no null check, unlike get.
     */
    public static BaseInfoMvpPresenter<BaseInfoMvpView>
    proxyProvideBaseInfoMvpPresenter(
            ActivityModule instance, BaseInfoPresenter<BaseInfoMvpView> presenter) {
        return instance.provideBaseInfoMvpPresenter(presenter);
    }
}
