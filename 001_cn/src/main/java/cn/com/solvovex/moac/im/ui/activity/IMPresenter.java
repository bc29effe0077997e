/*
 * Presenter for a chat screen that passes the view's requests to the DataManager and returns the
 * results to the attached view. Work that returns an RxJava stream runs on the io scheduler and
 * delivers results on the Android main thread. Each subscription is added to the shared
 * CompositeDisposable, so it is released when the presenter clears that container. Several methods
 * key their work on the current user's employee number, read from the MvpApp singleton, so a
 * logged-in user must exist before they are called. A server reply whose error code is "0" counts
 * as success; any other code sends the server's error text to the view's onError.
 */
package cn.com.solvovex.moac.im.ui.activity;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.GroupRoleRank;
import cn.com.solvovex.moac.data.network.model.GetRoomMemberRequest;
import cn.com.solvovex.moac.data.network.model.GetRoomMemberResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.data.network.model.UploadResponse;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.LogUtils;
import cn.com.solvovex.moac.utils.MessageCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IMPresenter<V extends IMMvpView> extends BasePresenter<V>
        implements IMMvpPresenter<V> {

    /**
     * Dagger builds this through IMPresenter_Factory, which supplies the data manager and the
     * disposable container that are handed on to BasePresenter.
     */
    @Inject
    public IMPresenter(DataManager dataManager,
                       CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private final static String TAG = "IMPresenter";

    @Override
    public void loadConversation(String conversationId) {
        // The arguments after conversationId are constants, so each call sends the same request
        // for a given user and conversation. The employee number is lowercased here before the
        // lookup.
        getCompositeDisposable().add(getDataManager()
                .loadConversation(
                        MvpApp.instance.getCurrentUser().getEmpno().toLowerCase(),
                        conversationId, 0, 20, 0L)
                .map(new Function<List<MessageHis>, List<MessageInfo>>() {
                    @Override
                    public List<MessageInfo> apply(@NonNull List<MessageHis> messageHis)
                            throws Exception {
                        // Converts each stored history row into the display model, keeping list
                        // order. An empty history gives an empty list, which still reaches
                        // loadConversationDone. This step comes before observeOn, so it runs off
                        // the main thread.
                        List<MessageInfo> messageInfos = new ArrayList<>();
                        for (int i = 0; i < messageHis.size(); i++) {
                            MessageHis msg = messageHis.get(i);
                            messageInfos.add(MessageCenter.transformHisToInfo(msg));
                        }
                        return messageInfos;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MessageInfo>>() {
                    @Override
                    public void accept(@NonNull List<MessageInfo> messageInfos) throws Exception {
                        getMvpView().loadConversationDone(messageInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The view receives the throwable's message, which may be null for
                        // exceptions created without one.
                        throwable.printStackTrace();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }


    @Override
    public void setAllMessageChecked(String conversationId) {
        // Runs directly on the caller's thread with no Rx scheduling, unlike the loaders, and any
        // return value is ignored. The employee number is lowercased, matching loadConversation.
        getDataManager().setAllMessageChecked(
                MvpApp.instance.getCurrentUser().getEmpno().toLowerCase(),
                conversationId
        );
    }

    /**
     * Both save methods delegate straight to the DataManager on the calling thread.
     */
    @Override
    public void saveMessageHis(MessageHis messageHis) {
        getDataManager().saveMessageHis(messageHis);
    }

    @Override
    public void saveMessageInfo(final MessageInfo messageInfo) {
        getDataManager().saveMessageInfo(messageInfo);
    }

    @Override
    public void downloadFile(final String url, String path, String fileName) {
        // The local target is path + "/" + fileName. If a file already exists there, the view gets
        // its absolute path at once, and nothing is downloaded or checked.
        final File file = new File(path + "/" + fileName);
        if (file.exists()) {
            getMvpView().fileDownloadSuccess(file.getAbsolutePath());
        } else {
            getMvpView().showLoading();
            getCompositeDisposable().add(
                    getDataManager()
                            .downloadFile(url, path, fileName)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(@NonNull String result) throws Exception {
                                    // The string result is ignored, and the view gets the local
                                    // path that was computed before the download started.
                                    getMvpView().hideLoading();
                                    getMvpView().fileDownloadSuccess(file.getAbsolutePath());
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    // Failure only hides the loading indicator and prints the
                                    // trace; the view gets no error callback.
                                    getMvpView().hideLoading();
                                    throwable.printStackTrace();
                                }
                            })
            );
        }
    }

    @Override
    public void getGroupMembers(String roomId) {
        // The loading indicator shown here is hidden on both the success path and the error path.
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager()
                        .getRoomMembers(new GetRoomMemberRequest(roomId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<GetRoomMemberResponse>() {
                            @Override
                            public void accept(@NonNull GetRoomMemberResponse getRoomMemberResponse)
                                    throws Exception {
                                getMvpView().hideLoading();
                                // On success the view also gets the current user's employee
                                // number, which is passed without lowercasing here, unlike in
                                // loadConversation.
                                if ("0".equals(getRoomMemberResponse.getErrorCode())) {
                                    getMvpView().getGroupMember(getRoomMemberResponse.getMemberList(),
                                            MvpApp.instance.getCurrentUser().getEmpno());
                                } else {
                                    getMvpView().onError(getRoomMemberResponse.getErrorText());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                getMvpView().hideLoading();
                                throwable.printStackTrace();
                                getMvpView().onError(throwable.getMessage());
                            }
                        })
        );
    }

    @Override
    public void uploadChatVoice(File file, final MessageInfo messageInfo) {
        getCompositeDisposable().add(getDataManager()
                .uploadChatVoice(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadResponse>() {
                    @Override
                    public void accept(@NonNull UploadResponse uploadResponse) throws Exception {
                        // The uploaded file's src is returned together with the same messageInfo,
                        // so the view can match the upload to the message it belongs to.
                        getMvpView().onUploadVoiceDone(uploadResponse.getData().getSrc(), messageInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void storeImgOrFile(String path) {
        getCompositeDisposable().add(
                getDataManager()
                        .storeImageOrFile(path)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<StringResponse>() {
                            @Override
                            public void accept(@NonNull StringResponse stringResponse)
                                    throws Exception {
                                // Returns early if the view detached while the request was
                                // running, so no callback reaches a view that has gone.
                                if (!isViewAttached()) {
                                    return;
                                }
                                if (!"0".equals(stringResponse.getErrorCode())) {
                                    getMvpView().onError(stringResponse.getErrorText());
                                } else {
                                    // A success code shows a fixed toast instead of calling a
                                    // dedicated view callback.
                                    getMvpView().showToast("收藏成功");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Failures are only printed, and the view is not told.
                                throwable.printStackTrace();
                            }
                        })

        );
    }

    @Override
    public void transformImImgUrl(final String roomId, String newUrl, final MessageInfo
            messageInfo) {
        // Chooses the URL to convert: imageUrl when the type is "img", otherwise fileUrl, so every
        // non-image type sends fileUrl. A null message type throws NullPointerException here,
        // before any request is made.
        String url;
        if(messageInfo.getMessageType().equals("img")){
            url = messageInfo.getImageUrl();
        }else {
            url = messageInfo.getFileUrl();
        }

        // Copied into a final local so the anonymous consumer can log it.
        final String oldUrl = url;
        getCompositeDisposable().add(
                getDataManager()
                        .transformImImgUrl(roomId, newUrl, url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<StringResponse>() {
                            @Override
                            public void accept(@NonNull StringResponse stringResponse)
                                    throws Exception {
                                if (!isViewAttached()) {
                                    return;
                                }
                                if (!"0".equals(stringResponse.getErrorCode())) {
                                    getMvpView().onError(stringResponse.getErrorText());
                                } else {
                                    LogUtils.D("transformImImgUrl-old", oldUrl);
                                    LogUtils.D("transformImImgUrl-new", stringResponse.getData());
                                    // The returned URL is written back only for the "img" and
                                    // "file" types. For a type such as "voice", fileUrl is sent
                                    // but the message reaches the view unchanged. The message is
                                    // changed in place, so any caller holding it sees the new URL.
                                    if("img".equals(messageInfo.getMessageType())){
                                        messageInfo.setImageUrl(stringResponse.getData());
                                    }
                                    if("file".equals(messageInfo.getMessageType())){
                                        messageInfo.setFileUrl(stringResponse.getData());
                                    }
                                    getMvpView().onTransformImImgUrlDone(messageInfo);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        })
        );
    }

    /**
     * Asks the server for the current user's role in the room and parses the reply data with
     * GroupRoleRank.parseRole. The result goes to the view with roleType passed through unchanged;
     * roleType is never sent to the server.
     */
    @Override
    public void identityMineRank(String roomId, final int roleType) {
        // The view callbacks below run on the main thread, and isViewAttached is not checked.
        getCompositeDisposable().add(getDataManager()
                .identityMineRank(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse stringResponse) throws Exception {
                        if ("0".equals(stringResponse.getErrorCode())) {
                            getMvpView().onIdentityMineRankDone(
                                    GroupRoleRank.parseRole(stringResponse.getData())
                            , roleType);
                        } else {
                            getMvpView().onError(stringResponse.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures are only printed, and the view receives no callback.
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void cleanHistoryMessage(String conversationId, String otherId) {
        // Deletes history for this conversation and other party directly on the calling thread.
        getDataManager().deleteHistoryMessage(conversationId, otherId);
    }
}
