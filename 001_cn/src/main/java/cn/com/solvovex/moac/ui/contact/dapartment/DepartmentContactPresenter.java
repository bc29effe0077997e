/*
 * Loads the departments one level below an organisation and hands them to the view together with
 * the tree node they were requested for. The request runs on the io scheduler and its result is
 * delivered on the main thread. The subscription is added to the CompositeDisposable that the
 * presenter shares with BasePresenter. A response counts as success only when its error code is
 * "0"; any other code goes to the view's onError, and a thrown failure only hides the progress
 * indicator.
 */
package cn.com.solvovex.moac.ui.contact.dapartment;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.DepartmentContactRequest;
import cn.com.solvovex.moac.data.network.model.DepartmentContactResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import com.unnamed.b.atv.model.TreeNode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DepartmentContactPresenter<V extends DepartmentContactMvpView>
        extends BasePresenter<V>
        implements DepartmentContactMvpPresenter<V> {

    @SuppressWarnings({"unused", "WeakerAccess"})
    private static final String TAG = "DepartmentContact";//类名

    /**
     * Hands both collaborators to BasePresenter; the request below reaches them again through
     * getDataManager and getCompositeDisposable.
     */
    @Inject
    public DepartmentContactPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * currentNode is never read here: the success callback captures it and passes it back
     * unchanged, so each response is attached to the node it was asked for, even when several
     * requests are in flight.
     */
    @Override
    public void getLowerDepartmentList(String orgNo, final TreeNode currentNode) {
        // 网络请求不能在主线程做，使用RxAndroid后才能做在异步线程
        // 先显示进度条，然后Api请求
        // 最后subscribe然后处理网络请求结果，然后隐藏进度条

        if("".equals(orgNo))orgNo=MvpApp.instance.getCurrentUser().getOrgnRoot();
        // The progress indicator is shown before the call. Every callback path hides it again,
        // except a success that arrives after the view has detached.
        getMvpView().showLoading();

        // Adding the subscription to the shared CompositeDisposable ties its lifetime to that
        // container, so disposing the container drops callbacks that are still pending.
        getCompositeDisposable().add(getDataManager().getLowerDepartmentContactApiCall(new DepartmentContactRequest(orgNo))
                .subscribeOn(Schedulers.io())//执行拿数据的操作的线程
                .observeOn(AndroidSchedulers.mainThread())//指定回调在主线程,才能更新ui
                .subscribe(new Consumer<DepartmentContactResponse>() {
                    @Override
                    public void accept(@NonNull DepartmentContactResponse response)
                            throws Exception {

                        // The view may have gone by the time the response arrives, so the callback
                        // returns without touching it.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only the exact string "0" is success; a null code or "1", for example,
                        // takes this branch, and the server's error text is shown.
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().hideLoading();
                            getMvpView().onError(response.getErrorText());
                            return;
                        }
                        // The list is passed on as returned, and the progress indicator is hidden
                        // after the nodes have been added.
                        getMvpView().loadNextLevelDone(response.getDepartmentList(), currentNode);
                        getMvpView().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A network or parsing failure ends here. Only the progress indicator is
                        // hidden, and no message reaches the view.
                        getMvpView().hideLoading();
                    }
                }));
    }
}
