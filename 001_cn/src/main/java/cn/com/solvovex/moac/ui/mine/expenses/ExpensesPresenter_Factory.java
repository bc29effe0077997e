package cn.com.solvovex.moac.ui.mine.expenses;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ExpensesPresenter_Factory<V extends ExpensesMvpView>
    implements Factory<ExpensesPresenter<V>> {
  private final MembersInjector<ExpensesPresenter<V>> expensesPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ExpensesPresenter_Factory(
      MembersInjector<ExpensesPresenter<V>> expensesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.expensesPresenterMembersInjector = expensesPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ExpensesPresenter<V> get() {
    return MembersInjectors.injectMembers(
        expensesPresenterMembersInjector,
        new ExpensesPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ExpensesMvpView> Factory<ExpensesPresenter<V>> create(
      MembersInjector<ExpensesPresenter<V>> expensesPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ExpensesPresenter_Factory<V>(
        expensesPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
