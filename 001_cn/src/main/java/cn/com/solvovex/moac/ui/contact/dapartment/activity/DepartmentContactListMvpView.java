/*
 * Receives the member list of the requested organisation to display.
 */
package cn.com.solvovex.moac.ui.contact.dapartment.activity;

import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface DepartmentContactListMvpView extends MvpView {

    void showContactList(List<Member> list);
}
