/*
 * Supplies the location DataChanger for dependency injection. Each get() call creates a new
 * instance, runs the members injector over it and returns it.
 */
package cn.com.solvovex.moac.data.network.location;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DataChanger_Factory implements Factory<DataChanger> {
  private final MembersInjector<DataChanger> dataChangerMembersInjector;

  public DataChanger_Factory(MembersInjector<DataChanger> dataChangerMembersInjector) {
    this.dataChangerMembersInjector = dataChangerMembersInjector;
  }

  @Override
  public DataChanger get() {
    return MembersInjectors.injectMembers(dataChangerMembersInjector, new DataChanger());
  }

  public static Factory<DataChanger> create(MembersInjector<DataChanger> dataChangerMembersInjector) {
    return new DataChanger_Factory(dataChangerMembersInjector);
  }
}
