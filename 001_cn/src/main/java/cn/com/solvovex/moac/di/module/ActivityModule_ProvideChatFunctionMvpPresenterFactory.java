/*
 * Supplies the ChatFunctionMvpPresenter binding for the im fragment package. It takes a concrete
 * ChatFunctionPresenter from a provider and hands it to the ActivityModule's
 * provideChatFunctionMvpPresenter. get enforces a non-null result, while the static proxy performs
 * only the module call.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionMvpPresenter;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionMvpView;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChatFunctionMvpPresenterFactory implements Factory<ChatFunctionMvpPresenter<ChatFunctionMvpView>> {

    private final ActivityModule module;

    /**
     * Each get asks this provider again, so this factory does no caching of its own.
     */
    private final Provider<ChatFunctionPresenter<ChatFunctionMvpView>> presenterProvider;

    public ActivityModule_ProvideChatFunctionMvpPresenterFactory(
            ActivityModule module,
            Provider<ChatFunctionPresenter<ChatFunctionMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public ChatFunctionMvpPresenter<ChatFunctionMvpView> get() {
        // The provider is read first and its value is passed in; checkNotNull throws
        // NullPointerException with the message below if the module returns null.
        return Preconditions.checkNotNull(
                module.provideChatFunctionMvpPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChatFunctionMvpPresenter<ChatFunctionMvpView>>
    create(
            ActivityModule module,
            Provider<ChatFunctionPresenter<ChatFunctionMvpView>> presenterProvider) {
        // Returns a fresh factory on every call.
        return new ActivityModule_ProvideChatFunctionMvpPresenterFactory(module, presenterProvider);
    }

    public static ChatFunctionMvpPresenter<ChatFunctionMvpView>
    proxyProvideChatFunctionMvpPresenter(
            ActivityModule instance, ChatFunctionPresenter<ChatFunctionMvpView> presenter) {
        return instance.provideChatFunctionMvpPresenter(presenter);
    }

}
