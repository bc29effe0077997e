package cn.com.solvovex.moac.ui.todo;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.TodoListByPdidApi;
import cn.com.solvovex.moac.data.network.model.TodoListByPdidRequest;
import cn.com.solvovex.moac.data.network.model.TodoListByPdidResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ToDoPresenter<V extends ToDoMvpView> extends BasePresenter<V> implements ToDoMvpPresenter<V> {

    @Inject
    public ToDoPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getTodoList(String appid) {
        getMvpView().showLoading();
        final TodoListByPdidRequest request = new TodoListByPdidRequest("_all", appid);
        getCompositeDisposable().add(new TodoListByPdidApi(getDataManager()) {
            @Override
            protected Object param() {
                return request;
            }

            @Override
            protected void onSuccess(TodoListByPdidResponse response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onTodoListGet(response.getList());
            }

            @Override
            protected void onFail(String errorCode, String msg) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(msg);
            }
        }.build().post());
    }
}
