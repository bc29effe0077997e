package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.expenses.ExpensesMvpPresenter;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesMvpView;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideExpensesMvpPresenterFactory
    implements Factory<ExpensesMvpPresenter<ExpensesMvpView>> {
  private final ActivityModule module;

  private final Provider<ExpensesPresenter<ExpensesMvpView>> presenterProvider;

  public ActivityModule_ProvideExpensesMvpPresenterFactory(
      ActivityModule module, Provider<ExpensesPresenter<ExpensesMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ExpensesMvpPresenter<ExpensesMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideExpensesMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpensesMvpPresenter<ExpensesMvpView>> create(
      ActivityModule module, Provider<ExpensesPresenter<ExpensesMvpView>> presenterProvider) {
    return new ActivityModule_ProvideExpensesMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideExpensesMvpPresenter(ExpensesPresenter)}. */
  public static ExpensesMvpPresenter<ExpensesMvpView> proxyProvideExpensesMvpPresenter(
      ActivityModule instance, ExpensesPresenter<ExpensesMvpView> presenter) {
    return instance.provideExpensesMvpPresenter(presenter);
  }
}
