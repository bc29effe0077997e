/*
 * Callbacks the presenter uses to hand the add-member screen the room's members, contact results,
 * and the ids of the members just added.
 */
package cn.com.solvovex.moac.ui.contact.addmember;

import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface AddMemberMvpView extends MvpView {

    void loadRoomMembers(List<Member> mmRoomMembers);

    void loadAllContacts(List<Member> members);

    void addSuccess(String emplist);
}
