/*
 * Dagger factory for AddTaskPresenter. Each get call pulls a DataManager and a CompositeDisposable
 * from the providers, constructs the presenter, and then applies member injection. What it returns
 * depends on how the providers are scoped.
 */
package cn.com.solvovex.moac.ui.task.addtask;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddTaskPresenter_Factory<V extends AddTaskMvpView>
    implements Factory<AddTaskPresenter<V>> {
  /**
   * Runs after the constructor to fill any injectable members of the presenter.
   */
  private final MembersInjector<AddTaskPresenter<V>> addTaskPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddTaskPresenter_Factory(
      MembersInjector<AddTaskPresenter<V>> addTaskPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.addTaskPresenterMembersInjector = addTaskPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddTaskPresenter<V> get() {
    // Member injection runs on the freshly constructed presenter, and the same instance is
    // returned.
    return MembersInjectors.injectMembers(
        addTaskPresenterMembersInjector,
        new AddTaskPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static factory method that generated component code calls; it only wraps the three arguments
   * in a new instance.
   */
  public static <V extends AddTaskMvpView> Factory<AddTaskPresenter<V>> create(
      MembersInjector<AddTaskPresenter<V>> addTaskPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddTaskPresenter_Factory<V>(
        addTaskPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
