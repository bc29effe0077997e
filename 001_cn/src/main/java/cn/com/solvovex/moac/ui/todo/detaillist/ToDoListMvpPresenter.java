package cn.com.solvovex.moac.ui.todo.detaillist;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface ToDoListMvpPresenter<V extends ToDoListMvpView> extends MvpPresenter<V> {

    /**
     * Loads my to-do counts of the app appid, grouped by process.
     */
    void getTodoGroups(String appid);

    void getTodoList(String pdid, String appid);

    /**
     * Hands the claimed to-do tid back to its group, then reloads pdid's list.
     */
    void unClaimTask(String pdid, String appid, String tid);
}
