package cn.com.solvovex.moac.ui.mine.expenses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpensesActivity_MembersInjector
    implements MembersInjector<ExpensesActivity> {
  private final Provider<ExpensesMvpPresenter<ExpensesMvpView>> mPresenterProvider;

  public ExpensesActivity_MembersInjector(
      Provider<ExpensesMvpPresenter<ExpensesMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpensesActivity> create(
      Provider<ExpensesMvpPresenter<ExpensesMvpView>> mPresenterProvider) {
    return new ExpensesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpensesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ExpensesActivity instance,
      Provider<ExpensesMvpPresenter<ExpensesMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
