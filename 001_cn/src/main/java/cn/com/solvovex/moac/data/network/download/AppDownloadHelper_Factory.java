/*
 * Supplies AppDownloadHelper for dependency injection. Each get() call asks the provider for a
 * DataChanger and passes it to a new AppDownloadHelper.
 */
package cn.com.solvovex.moac.data.network.download;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDownloadHelper_Factory implements Factory<AppDownloadHelper> {
  private final Provider<DataChanger> dataChangerProvider;

  public AppDownloadHelper_Factory(Provider<DataChanger> dataChangerProvider) {
    this.dataChangerProvider = dataChangerProvider;
  }

  @Override
  public AppDownloadHelper get() {
    return new AppDownloadHelper(dataChangerProvider.get());
  }

  public static Factory<AppDownloadHelper> create(Provider<DataChanger> dataChangerProvider) {
    return new AppDownloadHelper_Factory(dataChangerProvider);
  }
}
