/*
 * Supplies the ChoosePeopleMvpPresenter binding by fetching a ChoosePeoplePresenter from a
 * provider and routing it through the ActivityModule's provideChoosePeopleMvpPresenter. The module
 * and provider never change after construction. get always pairs the two steps, and create and the
 * proxy let callers build the factory or reach the module without it.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleMvpView;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeoplePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChoosePeopleMvpPresenterFactory implements Factory<ChoosePeopleMvpPresenter<ChoosePeopleMvpView>> {
    private final ActivityModule module;

    /**
     * Asked again on every get, so sharing of presenters is decided by this provider's scope
     * rather than here.
     */
    private final Provider<ChoosePeoplePresenter<ChoosePeopleMvpView>> presenterProvider;

    public ActivityModule_ProvideChoosePeopleMvpPresenterFactory(ActivityModule module,
                                                                 Provider<ChoosePeoplePresenter<ChoosePeopleMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * The presenter is fetched before the module call because it is that call's only argument; a
     * null result throws NullPointerException with the message below.
     */
    public ChoosePeopleMvpPresenter<ChoosePeopleMvpView> get(){
        return Preconditions.checkNotNull(
                module.provideChoosePeopleMvpPresenter(
                        presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChoosePeopleMvpPresenter<ChoosePeopleMvpView>> create(
            ActivityModule module,
            Provider<ChoosePeoplePresenter<ChoosePeopleMvpView>> presenterProvider){

        return new ActivityModule_ProvideChoosePeopleMvpPresenterFactory(module, presenterProvider);
    }

    /**
     * Passes the caller's presenter straight to the module with no null check on what comes back.
     */
    public static ChoosePeopleMvpPresenter<ChoosePeopleMvpView> proxyProvideChoosePeopleMvpPresenter(
        ActivityModule module, ChoosePeoplePresenter<ChoosePeopleMvpView> choosePeopleMvpPresenterChoosePeoplePresenter){

        return module.provideChoosePeopleMvpPresenter(choosePeopleMvpPresenterChoosePeoplePresenter);
    }
}
