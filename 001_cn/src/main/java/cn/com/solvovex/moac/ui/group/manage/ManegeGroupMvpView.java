package cn.com.solvovex.moac.ui.group.manage;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface ManegeGroupMvpView extends MvpView {

    /**
     * Called once the group has been dismissed.
     */
    void onGroupDismissed();
}
