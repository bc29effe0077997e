package cn.com.solvovex.moac;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.location.AppLocationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects mDataManager and mAppLocationHelper into MvpApp fields. Both fields are package-private,
 * so this class has to stay in the same package.
 */
public final class MvpApp_MembersInjector implements MembersInjector<MvpApp> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<AppLocationHelper> mAppLocationHelperProvider;

  public MvpApp_MembersInjector(
      Provider<DataManager> mDataManagerProvider,
      Provider<AppLocationHelper> mAppLocationHelperProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mAppLocationHelperProvider = mAppLocationHelperProvider;
  }

  public static MembersInjector<MvpApp> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<AppLocationHelper> mAppLocationHelperProvider) {
    return new MvpApp_MembersInjector(mDataManagerProvider, mAppLocationHelperProvider);
  }

  @Override
  public void injectMembers(MvpApp instance) {
    // Fails at once on a null target instead of later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call to Provider.get() may return a new instance or a scoped one, depending on how the
    // component binds it.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mAppLocationHelper = mAppLocationHelperProvider.get();
  }

  /**
   * Sets one field on its own, leaving the other injected field untouched.
   */
  public static void injectMDataManager(MvpApp instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMAppLocationHelper(MvpApp instance,
      Provider<AppLocationHelper> mAppLocationHelperProvider) {
    instance.mAppLocationHelper = mAppLocationHelperProvider.get();
  }
}
