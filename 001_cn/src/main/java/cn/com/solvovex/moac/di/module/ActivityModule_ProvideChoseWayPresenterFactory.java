/*
 * Supplies the ChoseWayMvpPresenter used under the forgot-password flow. It takes a
 * ChoseWayPresenter from a provider and hands it to the ActivityModule's provideChoseWayPresenter.
 * get checks the result for null, and the static proxy makes the bare module call.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChoseWayPresenterFactory implements Factory<ChoseWayMvpPresenter<ChoseWayMvpView>> {

    private final ActivityModule module;

    /**
     * Consulted on each get; any reuse of one presenter across calls depends on this provider.
     */
    private final Provider<ChoseWayPresenter<ChoseWayMvpView>> presenterProvider;

    public ActivityModule_ProvideChoseWayPresenterFactory(
                                ActivityModule module,
                                Provider<ChoseWayPresenter<ChoseWayMvpView>> presenterProvider){
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Implements Provider.get through Factory, fetching the presenter first and throwing
     * NullPointerException via checkNotNull if the module returns null.
     */
    @Override
    public ChoseWayMvpPresenter<ChoseWayMvpView> get(){
        return Preconditions.checkNotNull(
                module.provideChoseWayPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChoseWayMvpPresenter<ChoseWayMvpView>> create(
            ActivityModule module,
            Provider<ChoseWayPresenter<ChoseWayMvpView>> presenterProvider){
        return new ActivityModule_ProvideChoseWayPresenterFactory(module, presenterProvider);
    }

    /**
     * Unlike get, returns whatever the module yields, null included.
     */
    public static ChoseWayMvpPresenter<ChoseWayMvpView>
    proxyProvideChoseWayPresenter(
            ActivityModule instance, ChoseWayPresenter<ChoseWayMvpView> presenter) {

        return instance.provideChoseWayPresenter(presenter);
    }
}
