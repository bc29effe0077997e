package cn.com.solvovex.moac.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHeader_Factory implements Factory<ApiHeader> {
  private final Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider;

  private final Provider<ApiHeader.ProtectedApiHeader> protectedApiHeaderProvider;

  private final Provider<ApiHeader.LongTokenHeader> longTokenHeaderProvider;

  public ApiHeader_Factory(
      Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider,
      Provider<ApiHeader.ProtectedApiHeader> protectedApiHeaderProvider,
      Provider<ApiHeader.LongTokenHeader> longTokenHeaderProvider) {
    this.publicApiHeaderProvider = publicApiHeaderProvider;
    this.protectedApiHeaderProvider = protectedApiHeaderProvider;
    this.longTokenHeaderProvider = longTokenHeaderProvider;
  }

  @Override
  public ApiHeader get() {
    return new ApiHeader(
        publicApiHeaderProvider.get(),
        protectedApiHeaderProvider.get(),
        longTokenHeaderProvider.get());
  }

  public static Factory<ApiHeader> create(
      Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider,
      Provider<ApiHeader.ProtectedApiHeader> protectedApiHeaderProvider,
      Provider<ApiHeader.LongTokenHeader> longTokenHeaderProvider) {
    return new ApiHeader_Factory(
        publicApiHeaderProvider, protectedApiHeaderProvider, longTokenHeaderProvider);
  }
}
