/*
 * Supplies BaseActivity by calling the ActivityModule's provideBaseActivity with no inputs. get
 * throws NullPointerException through checkNotNull when that call yields null, while the static
 * proxy makes the same call without the check.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBaseActivityFactory implements Factory<BaseActivity> {
    private final ActivityModule module;

    public ActivityModule_ProvideBaseActivityFactory(ActivityModule module){
        this.module = module;
    }

    public BaseActivity get(){
        return Preconditions.checkNotNull(module.provideBaseActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseActivity> create(ActivityModule module){
        return new ActivityModule_ProvideBaseActivityFactory(module);
    }

    public static BaseActivity proxyProvideBaseActivity(ActivityModule module){
        return module.provideBaseActivity();
    }
}
