package cn.com.solvovex.moac.ui.mine;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetIpActivity_MembersInjector implements MembersInjector<SetIpActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public SetIpActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SetIpActivity> create(Provider<DataManager> mDataManagerProvider) {
    return new SetIpActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SetIpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      SetIpActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
