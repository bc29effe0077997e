/*
 * Singleton root Dagger graph built from ApplicationModule; its provision methods are the only
 * bindings that dependent components can use.
 */
package cn.com.solvovex.moac.di.component;

import android.app.Application;
import android.content.Context;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.di.ApplicationContext;
import cn.com.solvovex.moac.di.module.ApplicationModule;
import cn.com.solvovex.moac.service.XmppService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(MvpApp mvpApp);

    void inject(XmppService xmppService);

    @ApplicationContext
    Context context();

    Application application();

    DataManager getDataManager();

}
