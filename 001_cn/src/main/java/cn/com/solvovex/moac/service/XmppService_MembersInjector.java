/*
 * Dagger members injector that assigns XmppService.mDataManager from a Provider. injectMembers
 * refuses a null service. The static injectMDataManager sets the field without that check.
 */
package cn.com.solvovex.moac.service;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XmppService_MembersInjector implements MembersInjector<XmppService> {
  private final Provider<DataManager> mDataManagerProvider;

  public XmppService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<XmppService> create(Provider<DataManager> mDataManagerProvider) {
    return new XmppService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(XmppService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(XmppService instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
