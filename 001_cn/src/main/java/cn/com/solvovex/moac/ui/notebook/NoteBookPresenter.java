/*
 * Sends the notebook screen's network requests and routes their outcomes back to the attached
 * view. Each call wraps the caller's request in an API object whose param returns it, posts it,
 * and adds the resulting disposable to the shared CompositeDisposable. Success and failure arrive
 * through onSuccess and onFail overrides that call the view.
 */
package cn.com.solvovex.moac.ui.notebook;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.DeleteNoteApi;
import cn.com.solvovex.moac.data.network.api.QueryNoteListApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.DeleteNoteRequest;
import cn.com.solvovex.moac.data.network.model.QueryNoteListRequest;
import cn.com.solvovex.moac.data.network.model.QueryNoteListResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class NoteBookPresenter<V extends NoteBookMvpView> extends BasePresenter<V>
        implements NoteBookMvpPresenter<V> {

    @Inject
    public NoteBookPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadNotesListByPage(QueryNoteListRequest request) {
        getCompositeDisposable().add(new QueryNoteListApi() {

            @Override
            protected QueryNoteListRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(QueryNoteListResponse response) {
                getMvpView().onNotesGet(response.getList());
            }

            @Override
            protected void onFail(String errorCode, String message) {
                // Only load-more requests, pages after the first, also end the refresh indicator;
                // every failure shows a network error message.
                if (request.isLoadMore()) {
                    getMvpView().onLoadMoreFail();
                }
                getMvpView().onError("网络错误");
            }
        }.build().post());
    }

    @Override
    public void deleteNote(DeleteNoteRequest request) {
        getCompositeDisposable().add(new DeleteNoteApi(getDataManager()){
            @Override
            protected DeleteNoteRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                // A confirmation message goes through onError before the view reloads the affected
                // page, using the rjid from the original request rather than the response.
                getMvpView().onError("已删除");
                getMvpView().onDeleteSuccess(request.getRjid());
            }

            @Override
            protected void onFail(String errorCode, String message) {
                getMvpView().onError("网络错误，删除失败");
            }
        }.build().post());
    }
}
