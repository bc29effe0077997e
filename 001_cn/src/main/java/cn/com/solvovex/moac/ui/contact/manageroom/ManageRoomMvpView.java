/*
 * View contract for the manage-room screen: beyond MvpView, it takes the list of Member entries to
 * show through loadMember.
 */
package cn.com.solvovex.moac.ui.contact.manageroom;

import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ManageRoomMvpView extends MvpView {
    void loadMember(List<Member> members);
}
