package cn.com.solvovex.moac.ui.todo;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface ToDoMvpPresenter<V extends ToDoMvpView> extends MvpPresenter<V> {

    /**
     * Loads all my to-dos of the app appid.
     */
    void getTodoList(String appid);
}
