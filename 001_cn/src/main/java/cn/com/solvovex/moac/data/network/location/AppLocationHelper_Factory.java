/*
 * Supplies AppLocationHelper for dependency injection. Each get() call asks the provider for a
 * DataChanger and builds a new helper around it.
 */
package cn.com.solvovex.moac.data.network.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLocationHelper_Factory implements Factory<AppLocationHelper> {
  private final Provider<DataChanger> dataChangerProvider;

  public AppLocationHelper_Factory(Provider<DataChanger> dataChangerProvider) {
    this.dataChangerProvider = dataChangerProvider;
  }

  @Override
  public AppLocationHelper get() {
    return new AppLocationHelper(dataChangerProvider.get());
  }

  public static Factory<AppLocationHelper> create(Provider<DataChanger> dataChangerProvider) {
    return new AppLocationHelper_Factory(dataChangerProvider);
  }
}
