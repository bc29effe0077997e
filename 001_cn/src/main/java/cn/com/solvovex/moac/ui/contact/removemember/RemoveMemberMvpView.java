package cn.com.solvovex.moac.ui.contact.removemember;

import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface RemoveMemberMvpView extends MvpView {

    void loadRoomMembers(List<Member> members);

    /**
     * Called once the members (empnos joined by ",") have left the room.
     */
    void removeSuccess(String emps);
}
