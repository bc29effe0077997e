/*
 * Presenter behind the external-sharing screen: it loads a group's members, converts a chat
 * message's image or file URL through the server, uploads pictures and files, and stores message
 * records locally. Each network call runs on the RxJava io scheduler and delivers its result on
 * the Android main thread. Each one is also added to the CompositeDisposable held by
 * BasePresenter, so all of them share its lifetime. Results flow back to the
 * ExternalSharingMvpView through its callbacks, and onError is used both for server error codes
 * and for thrown errors. The two save methods call DataManager directly on the caller's thread.
 */
package cn.com.solvovex.moac.im.ui.externalsharing;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.GetRoomMemberRequest;
import cn.com.solvovex.moac.data.network.model.GetRoomMemberResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.data.network.model.UploadResponse;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import com.androidnetworking.interfaces.UploadProgressListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

public class ExternalSharingPresenter<V extends ExternalSharingMvpView> extends BasePresenter<V> implements ExternalSharingMvpPresenter<V> {
    private static final String TAG = "ExternalPresenter";

    @Inject
    public ExternalSharingPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getRoomMembers(String groupId) {
        getCompositeDisposable().add(getDataManager().getRoomMembers(new GetRoomMemberRequest(groupId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetRoomMemberResponse>() {
                               @Override
                               public void accept(@NonNull GetRoomMemberResponse response) throws Exception {
                                   // Only errorCode "0" counts as success and passes the member
                                   // list on; any other code, including null, sends the server's
                                   // errorText to onError.
                                   if ("0".equals(response.getErrorCode())) {
                                       getMvpView().loadMembersDone(response.getMemberList());
                                   }else {
                                       getMvpView().onError(response.getErrorText());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               // A failed request is reported to the view through onError.
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   // TODO: 错误提示
                                   if (isViewAttached()) {
                                       getMvpView().onError(throwable.getMessage());
                                   }
                               }
                           }
                ));
    }

    @Override
    public void transformChatFileUrlToUrl(String cClientId, String esbHead, MessageInfo messageInfo) {
        // The URL to convert is chosen by message type: "img" sends the image URL, and every other
        // type sends the file URL; getMessageType() must not be null here, since equals is called
        // on it.
        String file = null;
        if (messageInfo.getMessageType().equals("img")) {
            file = messageInfo.getImageUrl();
        } else {
            file = messageInfo.getFileUrl();
        }
        getCompositeDisposable().add(getDataManager().transformImImgUrl(cClientId, esbHead, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        // If the view detached while the request was in flight, it gets no
                        // callback at all and messageInfo is left unchanged.
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }
                        // The converted URL in the response data replaces the matching field in
                        // place; a type other than "img" or "file" keeps its URLs, yet
                        // onTransFinish is still called with the same object.
                        if ("img".equals(messageInfo.getMessageType())) {
                            messageInfo.setImageUrl(response.getData());
                        }
                        if ("file".equals(messageInfo.getMessageType())) {
                            messageInfo.setFileUrl(response.getData());
                        }
                        getMvpView().onTransFinish(messageInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The stack trace is printed even when the view is detached, so the
                        // failure still reaches the log.
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(throwable.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void uploadImage(String filePath, UploadProgressListener uploadListener) {
        // The progress listener is handed to DataManager as given; on success the view receives
        // the uploaded picture's src from the response data.
        getCompositeDisposable().add(getDataManager().uploadChatPicture(filePath, uploadListener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadResponse>() {
                    // A failed upload is reported to the view through onError. There is also no
                    // view-attached check before calling the view.
                    @Override
                    public void accept(@NonNull UploadResponse response) throws Exception {
                        getMvpView().uploadImageDone(response.getData().getSrc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onError(throwable.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void uploadFile(String filePath) {
        // The path is wrapped in a File here, unlike uploadImage which passes the path string, and
        // uploadChatFile gets null as its second argument.
        File file = new File(filePath);
        getCompositeDisposable().add(getDataManager().uploadChatFile(file, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadResponse>() {
                    @Override
                    public void accept(@NonNull UploadResponse response) throws Exception {
                        getMvpView().uploadFileDone(response.getData().getSrc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onError(throwable.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void saveMessageHis(MessageHis history) {
        // Runs synchronously on the calling thread, outside the Rx scheduling used by the network
        // calls.
        getDataManager().saveMessageHis(history);
    }

    @Override
    public void saveMessageInfo(MessageInfo message) {
        getDataManager().saveMessageInfo(message);
    }

}
