/*
 * Puts a presenter into the mPresenter field of a ChatFunctionFragment, taking it from the
 * Provider given at construction. The same work can run through an instance made by create, or
 * through the static injectMPresenter helper with any provider.
 */
package cn.com.solvovex.moac.im.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFunctionFragment_MembersInjector
        implements MembersInjector<ChatFunctionFragment> {
    private final Provider<ChatFunctionMvpPresenter<ChatFunctionMvpView>> mPresenterProvider;

    public ChatFunctionFragment_MembersInjector(Provider<ChatFunctionMvpPresenter<ChatFunctionMvpView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ChatFunctionFragment instance) {
        // A null target is rejected with a NullPointerException before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked again on each injection, so fragments share a presenter only
            // if that provider returns the same object.
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    public static MembersInjector<ChatFunctionFragment> create(Provider<ChatFunctionMvpPresenter<ChatFunctionMvpView>> mPresenterProvider) {
        return new ChatFunctionFragment_MembersInjector(mPresenterProvider);
    }

    public static void injectMPresenter(ChatFunctionFragment instance, Provider<ChatFunctionMvpPresenter<ChatFunctionMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
