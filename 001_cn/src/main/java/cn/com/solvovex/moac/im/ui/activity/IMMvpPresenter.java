package cn.com.solvovex.moac.im.ui.activity;

import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

import java.io.File;

/**
 * Chat-screen operations of IMPresenter; results come back through IMMvpView.
 */
public interface IMMvpPresenter<V extends IMMvpView> extends MvpPresenter<V> {

    void loadConversation(String conversationId);

    void setAllMessageChecked(String conversationId);

    void saveMessageHis(MessageHis messageHis);

    void saveMessageInfo(MessageInfo messageInfo);

    void downloadFile(String url, String path, String fileName);

    void getGroupMembers(String roomId);

    void uploadChatVoice(File file, MessageInfo messageInfo);

    void storeImgOrFile(String path);

    void transformImImgUrl(String roomId, String newUrl, MessageInfo messageInfo);

    void identityMineRank(String roomId, int roleType);

    void cleanHistoryMessage(String conversationId, String otherId);
}
