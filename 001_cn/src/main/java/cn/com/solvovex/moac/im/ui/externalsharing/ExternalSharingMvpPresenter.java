/*
 * Presenter contract for ExternalSharingActivity. It uploads shared images and files, converts
 * chat file URLs, stores sent messages and their history entries, and loads group members.
 */
package cn.com.solvovex.moac.im.ui.externalsharing;

import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

import com.androidnetworking.interfaces.UploadProgressListener;

public interface ExternalSharingMvpPresenter<V extends ExternalSharingMvpView> extends MvpPresenter<V> {
    void getRoomMembers(String groupCode);

    /**
     * The activity passes the upper-cased employee number and the talker id here, then sends
     * nothing until onTransFinish.
     */
    void transformChatFileUrlToUrl(String userid, String groupCode, MessageInfo messageInfo);

    void saveMessageInfo(MessageInfo messageInfo);

    void saveMessageHis(MessageHis messageHis);

    /**
     * The activity sends an image message only after uploadImageDone reports the uploaded URL.
     */
    void uploadImage(String filePath, UploadProgressListener uploadProgressListener);

    void uploadFile(String filePath);


}
