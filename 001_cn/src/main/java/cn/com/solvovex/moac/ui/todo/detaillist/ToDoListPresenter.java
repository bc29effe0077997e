package cn.com.solvovex.moac.ui.todo.detaillist;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.TodoList;
import cn.com.solvovex.moac.data.network.api.DeAssignTodoApi;
import cn.com.solvovex.moac.data.network.api.TodoListByPdidApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.TodoListByPdidRequest;
import cn.com.solvovex.moac.data.network.model.TodoListByPdidResponse;
import cn.com.solvovex.moac.data.network.model.TodoListRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads my to-dos, by process group or for one process, and hands claimed ones back.
 */
public class ToDoListPresenter<V extends ToDoListMvpView> extends BasePresenter<V> implements ToDoListMvpPresenter<V> {

    @Inject
    public ToDoListPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getTodoGroups(String appid) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getTodoList(new TodoListRequest(appid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TodoList>() {
                    @Override
                    public void accept(@NonNull TodoList response) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().onGroupsGet(response.getData());
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getTodoList(final String pdid, String appid) {
        final TodoListByPdidRequest request = new TodoListByPdidRequest(pdid, appid);
        getCompositeDisposable().add(new TodoListByPdidApi(getDataManager()) {
            @Override
            protected Object param() {
                return request;
            }

            @Override
            protected void onSuccess(TodoListByPdidResponse response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onTodoListGet(pdid, response.getList());
            }

            @Override
            protected void onFail(String errorCode, String msg) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(msg);
            }
        }.build().post());
    }

    @Override
    public void unClaimTask(final String pdid, String appid, String tid) {
        final Map<String, String> param = new HashMap<>();
        param.put("appid", appid);
        param.put("tid", tid);
        getCompositeDisposable().add(new DeAssignTodoApi(getDataManager()) {
            @Override
            protected Object param() {
                return param;
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                if (!isViewAttached()) return;
                getMvpView().onUnClaimed(pdid);
            }

            @Override
            protected void onFail(String errorCode, String msg) {
                if (!isViewAttached()) return;
                getMvpView().onError(msg);
            }
        }.build().post());
    }
}
