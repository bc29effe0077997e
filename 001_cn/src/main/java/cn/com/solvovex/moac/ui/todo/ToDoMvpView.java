package cn.com.solvovex.moac.ui.todo;

import cn.com.solvovex.moac.data.network.model.TodoListByPdidResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ToDoMvpView extends MvpView {

    void onTodoListGet(List<TodoListByPdidResponse.TodoDetail> list);
}
