package cn.com.solvovex.moac.ui.todo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToDoActivity_MembersInjector
    implements MembersInjector<ToDoActivity> {
  private final Provider<ToDoMvpPresenter<ToDoMvpView>> mPresenterProvider;

  public ToDoActivity_MembersInjector(Provider<ToDoMvpPresenter<ToDoMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ToDoActivity> create(
      Provider<ToDoMvpPresenter<ToDoMvpView>> mPresenterProvider) {
    return new ToDoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ToDoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ToDoActivity instance, Provider<ToDoMvpPresenter<ToDoMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
