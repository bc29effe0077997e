/*
 * Declares a Dagger component, scoped by PerService, that takes shared bindings from
 * ApplicationComponent plus ServiceModule and injects IMService and XmppService.
 */
package cn.com.solvovex.moac.di.component;

import cn.com.solvovex.moac.di.PerService;
import cn.com.solvovex.moac.di.module.ServiceModule;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.service.XmppService;

import dagger.Component;

@PerService
@Component(dependencies = ApplicationComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {
    void inject(IMService service);

    void inject(XmppService service);
}
