/*
 * Sets the DataManager field of an IMService from a Provider. It does this either through an
 * instance made by create() and its injectMembers, or through the static injectMDataManager
 * helper; both read the provider once per call.
 */
package cn.com.solvovex.moac.service;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMService_MembersInjector implements MembersInjector<IMService> {
  private final Provider<DataManager> mDataManagerProvider;

  public IMService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<IMService> create(Provider<DataManager> mDataManagerProvider) {
    return new IMService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(IMService instance) {
    // A null target is refused here, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(IMService instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
