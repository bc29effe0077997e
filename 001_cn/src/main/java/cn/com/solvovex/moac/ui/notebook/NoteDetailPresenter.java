/*
 * Turns each screen request into a network call and maps its outcome onto the view's callbacks.
 * Every method builds an anonymous Api subclass whose param() returns the given request, posts it,
 * and keeps the returned Disposable in the shared CompositeDisposable. Success calls the matching
 * view method. Failure passes only the server's message to onError.
 */
package cn.com.solvovex.moac.ui.notebook;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.NoteInfo;
import cn.com.solvovex.moac.data.network.api.CreateNoteApi;
import cn.com.solvovex.moac.data.network.api.ModifyNoteApi;
import cn.com.solvovex.moac.data.network.api.QueryNoteDetailApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.CreateNoteRequest;
import cn.com.solvovex.moac.data.network.model.ModifyNoteRequest;
import cn.com.solvovex.moac.data.network.model.QueryNoteDetailRequest;
import cn.com.solvovex.moac.data.network.model.QueryNoteDetailResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class NoteDetailPresenter<V extends NoteDetailMvpView> extends BasePresenter<V> implements NoteDetailMvpPresenter<V> {
    /**
     * Shown when the detail call succeeds but carries no note data.
     */
    private final String GET_DETAIL_ERR_NULL = "获取日记内容失败，请重新打开";
    private final String NET_ERR = "网络错误！";

    @Inject
    public NoteDetailPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getNoteDetail(QueryNoteDetailRequest request) {
        // The anonymous Api captures the request and returns it from param() when it posts.
        getCompositeDisposable().add(
                new QueryNoteDetailApi(getDataManager()) {
                    @Override
                    protected QueryNoteDetailRequest param() {
                        return request;
                    }

                    @Override
                    protected void onSuccess(QueryNoteDetailResponse response) {
                        // A response with null data is treated as a failure, because
                        // onNoteDetailGet reads the title and content from the note it receives.
                        NoteInfo info = response.getData();
                        if (info != null) {
                            getMvpView().onNoteDetailGet(info);
                        } else {
                            getMvpView().onError(GET_DETAIL_ERR_NULL);
                        }
                    }

                    @Override
                    protected void onFail(String errorCode, String errorMessage) {
                        // Only the message reaches the view; errorCode is not used.
                        getMvpView().onError(errorMessage);
                    }
                }.build().post());
    }

    @Override
    public void createNote(CreateNoteRequest request) {
        getCompositeDisposable().add(new CreateNoteApi(getDataManager()) {

            @Override
            protected CreateNoteRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                // The create response body is not read. Success alone tells the view to lock its
                // fields and set the result.
                getMvpView().onCreateSuccess();
            }

            @Override
            protected void onFail(String errorCode, String errorMessage) {
                getMvpView().onError(errorMessage);
            }
        }.build().post());
    }

    @Override
    public void modifyNote(ModifyNoteRequest request) {
        getCompositeDisposable().add(new ModifyNoteApi(getDataManager()) {

            @Override
            protected ModifyNoteRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                // As with create, success alone triggers onModifySuccess, which copies the edited
                // text into the note itself.
                getMvpView().onModifySuccess();
            }

            @Override
            protected void onFail(String errorCode, String errorMessage) {
                getMvpView().onError(errorMessage);
            }
        }.build().post());
    }
}
