package cn.com.solvovex.moac.ui.contact.removemember;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface RemoveMemberMvpView extends MvpView {

    /**
     * The chosen members were removed from the group.
     */
    void removeSuccess();
}
