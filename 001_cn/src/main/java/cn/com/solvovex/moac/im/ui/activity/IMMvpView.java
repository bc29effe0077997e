package cn.com.solvovex.moac.im.ui.activity;

import cn.com.solvovex.moac.data.db.model.GroupRoleRank;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

/**
 * Callbacks of the chat screen that IMPresenter reports to.
 */
public interface IMMvpView extends MvpView {

    void loadConversationDone(List<MessageInfo> messageInfoList);

    void fileDownloadSuccess(String filePath);

    void getGroupMember(List<Member> memberList, String empno);

    void onUploadVoiceDone(String voiceUrl, MessageInfo messageInfo);

    void onTransformImImgUrlDone(MessageInfo messageInfo);

    void onIdentityMineRankDone(GroupRoleRank groupRoleRank, int roleType);
}
