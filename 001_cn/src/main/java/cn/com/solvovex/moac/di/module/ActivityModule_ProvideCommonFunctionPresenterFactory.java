/*
 * Supplies a WorkMvpPresenter by passing a WorkPresenter from a provider through the
 * ActivityModule's provideCommonFunctionPresenter. The constructor stores the module and provider,
 * and each get repeats the fetch and the module call. A null from the module is rejected.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.work.WorkMvpPresenter;
import cn.com.solvovex.moac.ui.work.WorkMvpView;
import cn.com.solvovex.moac.ui.work.WorkPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCommonFunctionPresenterFactory implements Factory<WorkMvpPresenter<WorkMvpView>> {

    private final ActivityModule module;

    /**
     * Called fresh on every get, so this factory holds no presenter itself.
     */
    private final Provider<WorkPresenter<WorkMvpView>> presenterProvider;

    public ActivityModule_ProvideCommonFunctionPresenterFactory(
            ActivityModule module,
            Provider<WorkPresenter<WorkMvpView>> presenterProvider){
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public WorkMvpPresenter<WorkMvpView> get() {
        // A null from provideCommonFunctionPresenter makes checkNotNull throw NullPointerException
        // with the message below.
        return Preconditions.checkNotNull(
                module.provideCommonFunctionPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WorkMvpPresenter<WorkMvpView>>
    create(
            ActivityModule module,
            Provider<WorkPresenter<WorkMvpView>> presenterProvider){
        return new ActivityModule_ProvideCommonFunctionPresenterFactory(module, presenterProvider);
    }

    /**
     * Calls the module directly, without the provider or the null check.
     */
    public static WorkMvpPresenter<WorkMvpView>
    proxyProvideCommonFunctionPresenter(
            ActivityModule instance, WorkPresenter<WorkMvpView> presenter) {
        return instance.provideCommonFunctionPresenter(presenter);
    }
}
