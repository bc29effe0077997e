/*
 * Base data object that keeps its view between onAttach and onDetach and gathers subscriptions in
 * one CompositeDisposable.
 */
package cn.com.solvovex.moac.base.viewmodule;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

public abstract class ViewData<V extends IModuleView>
                        implements  IModuleData<V>{
    protected V view;
    private CompositeDisposable disposable=new CompositeDisposable();

    public V getView() {
        return view;
    }
    @Override
    public void onAttach(V view) {
        this.view = view;
    }

    @Override
    public CompositeDisposable disposable() {
        return disposable;
    }
    @Override
    public  void onDetach()
    {
        view=null;
        // A disposed CompositeDisposable immediately disposes anything added to it later, so
        // subscriptions made after detach do not run.
        disposable.dispose();
    }

    protected DataManager getDataManager()
    {
        return MvpApp.instance.getDataManager();
    }
}
