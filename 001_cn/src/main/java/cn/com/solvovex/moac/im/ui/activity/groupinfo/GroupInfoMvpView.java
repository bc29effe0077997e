package cn.com.solvovex.moac.im.ui.activity.groupinfo;

import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.data.network.model.GetGroupInfoResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

/**
 * Callbacks of the group information screen.
 */
public interface GroupInfoMvpView extends MvpView {

    void loadGroupInfo(GetGroupInfoResponse.GroupInfo groupInfo);

    void loadMembers(List<Member> members);

    /**
     * The group was left (quit) or dismissed; the chat and its history are gone.
     */
    void leaveGroupDone();
}
