/*
 * Callbacks through which IMBasePresenter hands finished work back to an IM chat screen, invoked
 * on the Android main thread once each background request completes.
 */
package cn.com.solvovex.moac.im.ui.activity.baseim;

import cn.com.solvovex.moac.data.db.model.GroupRoleRank;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface IMBaseMvpView extends MvpView {

    void onLoadConversation(List<MessageInfo> messageInfoList);

    void onGetOnlineFileDone(String filePath);

    /**
     * The message and netMsgId are the same values the caller passed to getGroupMembers.
     */
    void onGetSendGroupMembsersDone(List<Member> groupMembers, String mEmpno, MessageInfo messageInfo, long netMsgId);

    void onGetNowGroupMembsersDone(List<Member> groupMembers, String mEmpno);

    void onTransformMessageReceiver(MessageInfo messageInfo);

    void setCheckedFinish();

    void onIdentityRoleRankDone(GroupRoleRank groupRoleRank, int type);

    void onGetZNXGFileUrlDone(String url);

    void handleMessage(MessageInfo message);

    /**
     * Receives the arguments given to checkFileExists once the server confirms the file.
     */
    void continueOperation(String fileUrl, String operationType, int position);

    void updateBadge(int unRead);

    void doFuncSuccess(String url);
}
