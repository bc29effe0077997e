package cn.com.solvovex.moac.ui.todo.detaillist;

import cn.com.solvovex.moac.data.db.model.TodoList;
import cn.com.solvovex.moac.data.network.model.TodoListByPdidResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ToDoListMvpView extends MvpView {

    void onGroupsGet(List<TodoList.Group> groups);

    /**
     * Gets the to-dos of the process pdid.
     */
    void onTodoListGet(String pdid, List<TodoListByPdidResponse.TodoDetail> list);

    /**
     * Called once a to-do of the process pdid has been handed back.
     */
    void onUnClaimed(String pdid);
}
