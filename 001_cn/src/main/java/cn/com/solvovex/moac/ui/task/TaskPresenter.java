/*
 * Fetches a page of tasks through the data manager and hands the result to the attached task view.
 * Each loadTask call first clears the shared CompositeDisposable, so only the newest request can
 * deliver results. Network work runs on the IO scheduler, and callbacks run on the Android main
 * thread.
 */
package cn.com.solvovex.moac.ui.task;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.GetTaskRequest;
import cn.com.solvovex.moac.data.network.model.GetTaskResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TaskPresenter<V extends TaskMvpView> extends BasePresenter<V>
        implements TaskMvpPresenter<V> {
    private static final String TAG = "TaskPresenter";

    @Inject
    public TaskPresenter(DataManager dataManager,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Releases the view and the disposables on detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void loadTask(String taskCode,int page,int pageSize) {
        // Clearing disposes any request still in flight, so a slow earlier page cannot arrive
        // after a newer one. It also disposes anything else that shares this composite.
        getCompositeDisposable().clear();
        // The request object carries the task code, page and page size. The subscription goes into
        // the composite so that it can be disposed later.
        getCompositeDisposable().add(getDataManager().getTaskList(new GetTaskRequest(taskCode,page,pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetTaskResponse>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull GetTaskResponse response) throws Exception {
                        // On success, the view receives the list taken from the response's data
                        // object. This path neither hides loading nor checks whether the view is
                        // attached.
                        getMvpView().onTasksGet(response.getData().getDs());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // A failure ends the refresh or load-more and is shown to the user.
                        throwable.printStackTrace();
                        // The error may arrive after the view has detached, so the method returns
                        // before touching the view.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }
}
