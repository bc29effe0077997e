package cn.com.solvovex.moac.data.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyOpenHelper_Factory implements Factory<MyOpenHelper> {
  private final MembersInjector<MyOpenHelper> myOpenHelperMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<String> dbNameProvider;

  public MyOpenHelper_Factory(
      MembersInjector<MyOpenHelper> myOpenHelperMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    this.myOpenHelperMembersInjector = myOpenHelperMembersInjector;
    this.contextProvider = contextProvider;
    this.dbNameProvider = dbNameProvider;
  }

  @Override
  public MyOpenHelper get() {
    return MembersInjectors.injectMembers(
        myOpenHelperMembersInjector,
        new MyOpenHelper(contextProvider.get(), dbNameProvider.get()));
  }

  public static Factory<MyOpenHelper> create(
      MembersInjector<MyOpenHelper> myOpenHelperMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    return new MyOpenHelper_Factory(myOpenHelperMembersInjector, contextProvider, dbNameProvider);
  }
}
