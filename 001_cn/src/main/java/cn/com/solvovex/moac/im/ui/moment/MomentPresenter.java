/*
 * Implements the moment-feed presenter on top of DataManager with RxJava. Each action starts a
 * DataManager request on the io scheduler, delivers the result on the Android main thread, and
 * adds the subscription to the CompositeDisposable from BasePresenter. Success handlers return
 * early when no view is attached, since a response may arrive after the screen is gone. Otherwise
 * they call the matching MomentMvpView callback with the moment, position or config the caller
 * supplied. Most failures are only printed, and commitComment alone reports errors to the view.
 */
package cn.com.solvovex.moac.im.ui.moment;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.CommentResponse;
import cn.com.solvovex.moac.data.network.model.CommitCommentRequest;
import cn.com.solvovex.moac.data.network.model.MomentResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.im.enity.CommentConfig;
import cn.com.solvovex.moac.im.enity.Moment;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MomentPresenter<V extends MomentMvpView> extends BasePresenter<V>
    implements MomentMvpPresenter<V> {

    /**
     * Both dependencies go straight to BasePresenter, which exposes them through getDataManager
     * and getCompositeDisposable.
     */
    @Inject
    public MomentPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadMoments(int skip, int top) {
        getCompositeDisposable()
            .add(getDataManager().qMoment(skip, top)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MomentResponse>() {
                    @Override
                    public void accept(@NonNull MomentResponse momentResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The list is handed over as it is and no error code is checked, so any
                        // response that arrives counts as done.
                        getMvpView().loadMomentsDone(momentResponse.getMomentList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed load is only logged, so the view gets no callback at all for
                        // it.
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void likeMoment(final Moment moment, final int position) {
        getCompositeDisposable()
            .add(getDataManager().likeMoment(moment.getMomentid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse stringResponse)
                        throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The response's data string goes along with the moment, and this is the
                        // only like callback that carries server data.
                        getMvpView().likeSuccess(moment, position, stringResponse.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void unlikeMoment(final Moment moment, final int position) {
        getCompositeDisposable()
            .add(getDataManager().unlikeMoment(moment.getMomentid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse stringResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Unlike the like path, this forwards no server data, only the moment and
                        // position.
                        getMvpView().unlikeSuccess(moment, position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void commitComment(String momentId, String content,String replyId) {
        getCompositeDisposable()
            .add(getDataManager().commitComment(
                    new CommitCommentRequest(momentId, content,replyId)
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommentResponse>() {
                    @Override
                    public void accept(@NonNull CommentResponse commentResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Success means errorCode equals "0"; calling equals on the literal also
                        // treats a null code as failure instead of throwing.
                        if ("0".equals(commentResponse.getErrorCode())) {
                            getMvpView().commitCommentSuccess(commentResponse.getComment());
                        } else {
                            // Any other code shows the server's error text through the view's
                            // generic onError.
                            getMvpView().onError(commentResponse.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The attach check comes after logging, so failures are still printed when
                        // no view remains.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void deleteComment(final CommentConfig config) {
        getCompositeDisposable()
            .add(getDataManager().deleteComment(config.comment.getCommentid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse stringResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().deleteCommentSuccess(config);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void deleteMoment(String id, final int position) {
        // deleteMomentSuccess receives only the position, so the view removes the row by index,
        // and the id is not returned.
        getCompositeDisposable().add(getDataManager().deleteMoment(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<StringResponse>() {
                @Override
                public void accept(@NonNull StringResponse s) throws Exception {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().deleteMomentSuccess(position);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            })
        );

    }

}
