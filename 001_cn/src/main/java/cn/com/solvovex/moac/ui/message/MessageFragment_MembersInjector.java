/*
 * Supplies MessageFragment's injected presenter field from a provider. The instance method rejects
 * a null fragment with NullPointerException and then assigns the provider's current presenter. The
 * static helpers build the injector or perform the same assignment directly.
 */
package cn.com.solvovex.moac.ui.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessageMvpPresenter<MessageMvpView>> mPresenterProvider;

  public MessageFragment_MembersInjector(
      Provider<MessageMvpPresenter<MessageMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessageMvpPresenter<MessageMvpView>> mPresenterProvider) {
    return new MessageFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * This helper skips the null check, so a null instance fails with NullPointerException when the
   * field is written instead.
   */
  public static void injectMPresenter(
      MessageFragment instance, Provider<MessageMvpPresenter<MessageMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
