package cn.com.solvovex.moac.ui.todo.detaillist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTodoFragment_MembersInjector
    implements MembersInjector<BaseTodoFragment> {
  private final Provider<ToDoListMvpPresenter<ToDoListMvpView>> mPresenterProvider;

  public BaseTodoFragment_MembersInjector(
      Provider<ToDoListMvpPresenter<ToDoListMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseTodoFragment> create(
      Provider<ToDoListMvpPresenter<ToDoListMvpView>> mPresenterProvider) {
    return new BaseTodoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseTodoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      BaseTodoFragment instance,
      Provider<ToDoListMvpPresenter<ToDoListMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
