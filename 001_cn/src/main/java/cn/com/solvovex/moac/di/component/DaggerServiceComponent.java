package cn.com.solvovex.moac.di.component;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.di.module.ServiceModule;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.service.IMService_MembersInjector;
import cn.com.solvovex.moac.service.XmppService;
import cn.com.solvovex.moac.service.XmppService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  private Provider<DataManager> getDataManagerProvider;

  private MembersInjector<IMService> iMServiceMembersInjector;

  private MembersInjector<XmppService> xmppServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.iMServiceMembersInjector = IMService_MembersInjector.create(getDataManagerProvider);
    this.xmppServiceMembersInjector = XmppService_MembersInjector.create(getDataManagerProvider);
  }

  @Override
  public void inject(IMService service) {
    iMServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(XmppService service) {
    xmppServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ServiceComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
