/*
 * Declares what an IM chat screen asks of its presenter: paging stored conversations, downloading,
 * favoriting and checking files, loading group members, uploading voice, rewriting image or file
 * URLs, storing and looking up messages, and running server functions. IMBasePresenter implements
 * it and reports back through IMBaseMvpView.
 */
package cn.com.solvovex.moac.im.ui.activity.baseim;

import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

import java.io.File;

public interface IMBaseMvpPresenter<V extends IMBaseMvpView> extends MvpPresenter<V> {
    void loadConversation(String roomId, int pageNum, int pageSize, long lastId);

    void getOnlineFile(String fileId, String savePath, String fileName);

    void getGroupMembers(String roomId, boolean isGetMembers, MessageInfo messageInfo, long netMsgId);

    void storeImgOrFile(String fileId);

    void transformChatVoiceToUrl(File file, MessageInfo messageInfo);

    void transformChatFileUrlToUrl(String roomId, String fileId, MessageInfo messageInfo);

    /**
     * Returns its result directly to the caller rather than through a view callback.
     */
    long saveMessageHis(MessageHis messageHis);

    void saveMessageInfo(MessageInfo messageInfo);

    void setAllMessageChecked(String roomId);

    void identityMineRank(String roomId, int type);

    void cleanHistoryMessage(String roomId, String sysTime);

    void getZNXGFileUrl(String Msgid);

    /**
     * Also answers directly; the result is null when no stored record matches msgId.
     */
    MessageInfo getMessageInfo(String msgId);

    void updateSendStatus(String msgId, int status, long time);

    void checkFileExists(String fileUrl, String operationType, int position);

    void getTotalUnread();

    void loadUnConversation(String roomId);

    void doFuncByIm(String funcid, String params);
}
