/*
 * Dagger members injector that fills a BaseViewModule's data field from a Provider, replacing
 * whatever provideData put there. injectMembers rejects a null instance, while the static
 * injectData does no null check.
 */
package cn.com.solvovex.moac.base.viewmodule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModule_MembersInjector<E extends IModuleData, T extends
        ViewHolder> implements MembersInjector<BaseViewModule<E ,T>> {
  private final Provider<E> dataProvider;

  public BaseViewModule_MembersInjector(Provider<E> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static <E extends IModuleData, T extends ViewHolder>MembersInjector<BaseViewModule<E,T>>
  create(Provider<E> dataProvider) {
    return new BaseViewModule_MembersInjector<E, T>(dataProvider);
  }

  @Override
  public void injectMembers(BaseViewModule<E,T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the provider decides whether modules share one data
    // object.
    instance.data = dataProvider.get();
  }

  public static <E extends IModuleData, T extends ViewHolder> void injectData(
      BaseViewModule<E,T> instance, Provider<E> dataProvider) {
    instance.data = dataProvider.get();
  }
}
