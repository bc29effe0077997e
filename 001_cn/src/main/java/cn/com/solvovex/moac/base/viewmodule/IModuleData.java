/*
 * Data side of a module: it receives its view on attach, drops it on detach, and holds
 * subscriptions.
 */
package cn.com.solvovex.moac.base.viewmodule;

import io.reactivex.disposables.CompositeDisposable;

//data是业务模型
public interface IModuleData<V extends IModuleView> {
    V getView();
    void onAttach(V view);
    void onDetach();
    CompositeDisposable disposable();
}
