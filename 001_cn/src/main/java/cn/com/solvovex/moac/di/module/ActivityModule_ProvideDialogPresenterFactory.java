package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.dialog.DialogMvpPresenter;
import cn.com.solvovex.moac.ui.dialog.DialogMvpView;
import cn.com.solvovex.moac.ui.dialog.DialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDialogPresenterFactory
    implements Factory<DialogMvpPresenter<DialogMvpView>> {
  private final ActivityModule module;

  private final Provider<DialogPresenter<DialogMvpView>> presenterProvider;

  public ActivityModule_ProvideDialogPresenterFactory(
      ActivityModule module, Provider<DialogPresenter<DialogMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DialogMvpPresenter<DialogMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideDialogPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DialogMvpPresenter<DialogMvpView>> create(
      ActivityModule module, Provider<DialogPresenter<DialogMvpView>> presenterProvider) {
    return new ActivityModule_ProvideDialogPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideDialogPresenter(DialogPresenter)}. */
  public static DialogMvpPresenter<DialogMvpView> proxyProvideDialogPresenter(
      ActivityModule instance, DialogPresenter<DialogMvpView> presenter) {
    return instance.provideDialogPresenter(presenter);
  }
}
