/*
 * Connects IM chat screens to the DataManager. Most methods start a data-layer request, subscribe
 * on the io scheduler, observe on the Android main thread and answer through a callback on the
 * attached IMBaseMvpView or through onError. Every subscription goes into the composite disposable
 * shared by all methods, and getZNXGFileUrl clears that composite before starting its own request.
 * Server replies follow one rule: error code "0" is success, and any other code sends the reply's
 * error text to onError. The save, update, delete and lookup methods call the data manager
 * directly, with no scheduler switch.
 */
package cn.com.solvovex.moac.im.ui.activity.baseim;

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
import cn.com.solvovex.moac.utils.MessageCenter;
import cn.com.solvovex.moac.utils.RegexUtils;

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

/**
 * Generic in V, so any screen whose view extends IMBaseMvpView can use this presenter.
 */
public class IMBasePresenter<V extends IMBaseMvpView> extends BasePresenter<V> implements IMBaseMvpPresenter<V> {
    private static final String TAG = "IMBasePresenter";

    /**
     * Both arguments go to BasePresenter, which every method reaches through getDataManager and
     * getCompositeDisposable.
     */
    @Inject
    public IMBasePresenter(DataManager dataManager,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadConversation(String roomId, int pageNum, int pageSize, final long lastId) {
        // Queries one page of roomId's history for the current user, whose getEmpno() is
        // lowercased before the call; lastId is passed through unchanged.
        getCompositeDisposable().add(getDataManager()
                .loadConversation(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase(), roomId, pageNum, pageSize, lastId)
                .map(new Function<List<MessageHis>, List<MessageInfo>>() {
                    @Override
                    public List<MessageInfo> apply(@NonNull List<MessageHis> messageHis) throws Exception {
                        List<MessageInfo> messageInfoList = new ArrayList<>();
                        // The conversion runs on the io thread because map sits above subscribeOn,
                        // and the order of the stored records is kept. An empty page yields an
                        // empty list, which still reaches onLoadConversation.
                        for (int i = 0; i < messageHis.size(); i++) {
                            MessageInfo messageInfo = MessageCenter.transformHisToInfo(messageHis.get(i));
                            // a message still in sending state (3) when reloaded is shown with status 2
                            if (messageInfo.getSendStatus() == 3) {
                                messageInfo.setSendStatus(2);
                            }
                            messageInfoList.add(messageInfo);
                        }
                        return messageInfoList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MessageInfo>>() {
                    @Override
                    public void accept(@NonNull List<MessageInfo> messageInfoList) throws Exception {
                        // If the view detached while the query ran, the page is dropped.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onLoadConversation(messageInfoList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadUnConversation(String roomId) {
        // Converts records the same way as loadConversation but takes no paging arguments. Results
        // go to the same onLoadConversation callback, so the view cannot tell which load produced
        // them.
        getCompositeDisposable().add(getDataManager()
                .loadUnConversation(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase(), roomId)
                .map(new Function<List<MessageHis>, List<MessageInfo>>() {
                    @Override
                    public List<MessageInfo> apply(@NonNull List<MessageHis> messageHis) throws Exception {
                        List<MessageInfo> messageInfoList = new ArrayList<>();
                        for (int i = 0; i < messageHis.size(); i++) {
                            MessageInfo messageInfo = MessageCenter.transformHisToInfo(messageHis.get(i));
                            // Applies the same status remapping as in loadConversation.
                            if (messageInfo.getSendStatus() == 3) {
                                messageInfo.setSendStatus(2);
                            }
                            messageInfoList.add(messageInfo);
                        }
                        return messageInfoList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MessageInfo>>() {
                    @Override
                    public void accept(@NonNull List<MessageInfo> messageInfoList) throws Exception {
                        getMvpView().onLoadConversation(messageInfoList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures here are only printed, and the view is not told.
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void getOnlineFile(String fileId, String savePath, String fileName) {
        // The path the view later receives: savePath "/data/im" and fileName "a.pdf" give
        // "/data/im/a.pdf".
        final File file = new File(savePath + "/" + fileName);
        // The loading indicator is shown before the request, and both consumers hide it again.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().downloadFile(fileId, savePath, fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String result) throws Exception {
                        getMvpView().hideLoading();
                        // The String the download emits is ignored, and the view gets the absolute
                        // form of the path built above.
                        getMvpView().onGetOnlineFileDone(file.getAbsolutePath());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getGroupMembers(String roomId, final boolean isGetMembers, final MessageInfo messageInfo, final long netMsgId) {
        // roomId is wrapped in a GetRoomMemberRequest for the server.
        getCompositeDisposable().add(getDataManager().getRoomMembers(new GetRoomMemberRequest(roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetRoomMemberResponse>() {
                    @Override
                    public void accept(@NonNull GetRoomMemberResponse response) throws Exception {
                        if ("0".equals(response.getErrorCode())) {
                            // isGetMembers picks the callback. True forwards messageInfo and
                            // netMsgId for a message being sent, and false only reports the
                            // current members. Both pass getEmpno() as it is, without lowercasing
                            // it.
                            if (isGetMembers)
                                getMvpView().onGetSendGroupMembsersDone(response.getMemberList(), MvpApp.instance.getCurrentUser().getEmpno(), messageInfo, netMsgId);
                            else
                                getMvpView().onGetNowGroupMembsersDone(response.getMemberList(), MvpApp.instance.getCurrentUser().getEmpno());
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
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
    public void storeImgOrFile(String fileId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().storeImageOrFile(fileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        // If the view has detached, the indicator is left alone and no toast is
                        // shown.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();

                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }
                        // A fixed success toast, paired with the failure toast in the error
                        // consumer below.
                        getMvpView().showToast("收藏成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        getMvpView().hideLoading();
                        getMvpView().showToast("收藏失败");
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void transformChatVoiceToUrl(File file, final MessageInfo messageInfo) {
        getCompositeDisposable().add(getDataManager().uploadChatVoice(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadResponse>() {
                    @Override
                    public void accept(@NonNull UploadResponse response) throws Exception {
                        // The passed messageInfo is changed in place and then handed on as the
                        // same object. The upload reply is expected to carry data whose src
                        // becomes the voice URL.
                        messageInfo.setVoiceUrl(response.getData().getSrc());
                        getMvpView().onTransformMessageReceiver(messageInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed upload is only printed, so onTransformMessageReceiver is never
                        // called for this message.
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void transformChatFileUrlToUrl(String roomId, final String fileId, final MessageInfo messageInfo) {
        // Picks the URL to send by message type: "img" sends the image URL and every other type
        // sends the file URL. getMessageType() must not be null, because equals is called on it.
        String url = "";
        if (messageInfo.getMessageType().equals("img")) {
            url = messageInfo.getImageUrl();
        } else {
            url = messageInfo.getFileUrl();
        }
        getCompositeDisposable().add(getDataManager().transformImImgUrl(roomId, fileId, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }
                        // Only "img" and "file" get the returned URL written back. A message of
                        // type "voice" would send its file URL yet still reach the view with its
                        // URLs unchanged.
                        if ("img".equals(messageInfo.getMessageType())) {
                            messageInfo.setImageUrl(response.getData());
                        }
                        if ("file".equals(messageInfo.getMessageType())) {
                            messageInfo.setFileUrl(response.getData());
                        }
                        getMvpView().onTransformMessageReceiver(messageInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public long saveMessageHis(MessageHis messageHis) {
        // Runs on the calling thread and returns whatever long the data manager produces.
        return getDataManager().saveMessageHis(messageHis);
    }

    @Override
    public void saveMessageInfo(MessageInfo messageInfo) {
        getDataManager().saveMessageInfo(messageInfo);
    }

    @Override
    public void setAllMessageChecked(String roomId) {
        // Marks every message of roomId as checked for the current user's lowercased getEmpno(),
        // then tells the view through setCheckedFinish.
        getCompositeDisposable().add(getDataManager().setAllMessageChecked(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase(), roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String string) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().setCheckedFinish();
                    }
                }));
    }

    @Override
    public void identityMineRank(String roomId, final int type) {
        // The view callbacks run on the main thread.
        getCompositeDisposable().add(getDataManager().identityMineRank(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        if ("0".equals(response.getErrorCode())) {
                            // The reply's data string is parsed into a GroupRoleRank, and type is
                            // passed through so the view knows which action asked.
                            GroupRoleRank role = GroupRoleRank.parseRole(response.getData());
                            getMvpView().onIdentityRoleRankDone(role, type);
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void cleanHistoryMessage(String roomId, String sysTime) {
        // Runs on the calling thread, with sysTime forwarded as given.
        getDataManager().deleteHistoryMessage(roomId, sysTime);
    }

    @Override
    public void getZNXGFileUrl(String fileId) {
        // Clearing disposes every subscription this presenter still holds, so any other request in
        // flight, such as a download, is cancelled and its callbacks never run. The composite
        // stays usable for the add below.
        getCompositeDisposable().clear();
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getZLXGFileUrl(fileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }
                        // The reply's data string is handed to the view as the file URL.
                        getMvpView().onGetZNXGFileUrlDone(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        getMvpView().hideLoading();
                        // The error path hides the loading indicator before reporting the message.
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public MessageInfo getMessageInfo(String msgId) {
        // A synchronous lookup that returns null when no record exists. Unlike the two loaders, it
        // does not remap the send status.
        MessageHis messageHis = getDataManager().getMessageHis(msgId);
        if (messageHis == null) {
            return null;
        }
        return MessageCenter.transformHisToInfo(messageHis);
    }

    @Override
    public void updateSendStatus(String msgId, int msgStatus, long sysTime) {
        // A direct write on the calling thread.
        getDataManager().updateSendStatus(msgId, msgStatus, sysTime);
    }

    @Override
    public void checkFileExists(final String fileUrl, final String operationType, final int position) {
        getMvpView().showLoading();
        // Only the id that RegexUtils.getWjbh derives from fileUrl is sent to the server, while
        // the full fileUrl is kept for the callback.
        String wjId = RegexUtils.getWjbh(fileUrl);
        getCompositeDisposable().add(getDataManager().checkFileExists(wjId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(StringResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if ("0".equals(response.getErrorCode())) {
                            // fileUrl, operationType and position come back unchanged, so the view
                            // can resume the action it held back.
                            getMvpView().continueOperation(fileUrl, operationType, position);
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed check hides the indicator when the view is still attached, and
                        // no further callback follows.
                        if (isViewAttached())
                            getMvpView().hideLoading();
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void getTotalUnread() {
        // Counts unread messages for the current user's lowercased getEmpno(), and the Integer
        // result is unboxed into updateBadge.
        getCompositeDisposable().add(getDataManager().getTotalUnread(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer i) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().updateBadge(i);
                    }
                }));
    }

    @Override
    public void doFuncByIm(String funcid, String params) {
        // A successful call hands the response data to the view; a failure shows its error.
        getCompositeDisposable().add(getDataManager().doFuncByIm(funcid, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(StringResponse s) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if ("0".equals(s.getErrorCode())) {
                            getMvpView().doFuncSuccess(s.getData());
                        } else {
                            getMvpView().onError(s.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The stack trace is printed even when the view is gone, and only the
                        // onError call depends on attachment.
                        throwable.printStackTrace();
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }
}
