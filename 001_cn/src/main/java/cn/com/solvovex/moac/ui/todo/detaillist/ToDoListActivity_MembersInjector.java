package cn.com.solvovex.moac.ui.todo.detaillist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToDoListActivity_MembersInjector
    implements MembersInjector<ToDoListActivity> {
  private final Provider<ToDoListMvpPresenter<ToDoListMvpView>> mPresenterProvider;

  public ToDoListActivity_MembersInjector(
      Provider<ToDoListMvpPresenter<ToDoListMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ToDoListActivity> create(
      Provider<ToDoListMvpPresenter<ToDoListMvpView>> mPresenterProvider) {
    return new ToDoListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ToDoListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ToDoListActivity instance,
      Provider<ToDoListMvpPresenter<ToDoListMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
