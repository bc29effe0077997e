/*
 * Supplies CreateTaskMvpPresenter by fetching a CreateTaskPresenter from a provider and routing it
 * through the ActivityModule's provideCreateTaskMvpPresenter. Both collaborators are stored once
 * and reused on every get. A null result makes get throw, while the static proxy passes the
 * module's return through as is.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskMvpView;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCreateTaskMvpPresenterFactory implements Factory<CreateTaskMvpPresenter<CreateTaskMvpView>> {

    private final ActivityModule module;

    /**
     * Queried each time get runs; this factory keeps no presenter of its own.
     */
    private final Provider<CreateTaskPresenter<CreateTaskMvpView>> presenterProvider;

    public ActivityModule_ProvideCreateTaskMvpPresenterFactory(
            ActivityModule module,
            Provider<CreateTaskPresenter<CreateTaskMvpView>> presenterProvider){
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Throws NullPointerException with the message below if provideCreateTaskMvpPresenter returns
     * null.
     */
    public CreateTaskMvpPresenter<CreateTaskMvpView> get(){
        return Preconditions.checkNotNull(
                module.provideCreateTaskMvpPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call constructs a separate factory over the same module and provider.
     */
    public static Factory<CreateTaskMvpPresenter<CreateTaskMvpView>> create(
                ActivityModule module,
                Provider<CreateTaskPresenter<CreateTaskMvpView>> presenterProvider){
        return new ActivityModule_ProvideCreateTaskMvpPresenterFactory(module, presenterProvider);
    }

    /**
     * Calls the module with a caller-supplied presenter and no null check.
     */
    public static CreateTaskMvpPresenter<CreateTaskMvpView>
    proxyProvideCreateTaskMvpPresenter(
            ActivityModule instance, CreateTaskPresenter<CreateTaskMvpView> presenter) {
        return instance.provideCreateTaskMvpPresenter(presenter);
    }
}
