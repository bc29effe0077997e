/*
 * Supplies the CreateRoomMvpPresenter binding for contact room creation. It takes a
 * CreateRoomPresenter from a provider and hands it to the ActivityModule's
 * provideCreateRoomPresenter. The module and provider are fixed at construction. get enforces
 * non-null output, and create and the proxy offer static paths to build the factory or call the
 * module.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomMvpPresenter;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomMvpView;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCreateRoomPresenterFactory implements Factory<CreateRoomMvpPresenter<CreateRoomMvpView>> {

    private final ActivityModule module;

    /**
     * Each get asks this provider again; reuse of one presenter depends on the provider's binding.
     */
    private final Provider<CreateRoomPresenter<CreateRoomMvpView>> presenterProvider;

    public ActivityModule_ProvideCreateRoomPresenterFactory(ActivityModule module,
                                                            Provider<CreateRoomPresenter<CreateRoomMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public CreateRoomMvpPresenter<CreateRoomMvpView> get(){
        // The provider value is computed first as the module call's argument; a null result throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideCreateRoomPresenter(
                        presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CreateRoomMvpPresenter<CreateRoomMvpView>> create(
            ActivityModule module,
            Provider<CreateRoomPresenter<CreateRoomMvpView>> presenterProvider) {
        return new ActivityModule_ProvideCreateRoomPresenterFactory(module, presenterProvider);
    }

    /**
     * Skips the null check that get applies.
     */
    public static CreateRoomMvpPresenter<CreateRoomMvpView>
    proxyProvideCreateRoomPresenter(
            ActivityModule instance, CreateRoomPresenter<CreateRoomMvpView> presenter) {
        return instance.provideCreateRoomPresenter(presenter);
    }
}
