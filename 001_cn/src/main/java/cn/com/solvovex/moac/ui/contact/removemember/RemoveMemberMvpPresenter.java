package cn.com.solvovex.moac.ui.contact.removemember;

import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

import java.util.List;

@PerActivity
public interface RemoveMemberMvpPresenter<V extends RemoveMemberMvpView> extends MvpPresenter<V> {

    void getRoomMembers(String roomId);

    /**
     * Asks the server whether the members may be removed, then removes them.
     */
    void removeMembers(String roomId, List<Member> members);
}
