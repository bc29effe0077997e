/*
 * Injectable presenter for the add-task screen that only passes the data manager and the
 * disposable container to BasePresenter. It adds no behaviour of its own.
 */
package cn.com.solvovex.moac.ui.task.addtask;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AddTaskPresenter<V extends AddTaskMvpView> extends BasePresenter<V> implements AddTaskMvpPresenter<V> {
    @Inject
    public AddTaskPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
