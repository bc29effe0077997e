/*
 * Declares what the add-member screen asks of its presenter: load a room's members, page or search
 * contacts, add the chosen members to a room, and announce the new members.
 */
package cn.com.solvovex.moac.ui.contact.addmember;

import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

import java.util.List;

public interface AddMemberMvpPresenter<V extends AddMemberMvpView> extends MvpPresenter<V> {

    void getRoomMembers(String roomId);

    void getAllContact(int pageNo, int pageSzie, int ignoreOwnerCompany);

    void addMembers(String roomId, List<Member> memberList);

    void searchContact(String keyword, int ignoreOwnerCompany);

    void broadcastNewMembers(String roomId, String emplist);
}
