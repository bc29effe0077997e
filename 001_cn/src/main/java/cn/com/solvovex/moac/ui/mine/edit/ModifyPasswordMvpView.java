/*
 * Callback the presenter uses to report a successful change.
 */
package cn.com.solvovex.moac.ui.mine.edit;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface ModifyPasswordMvpView extends MvpView {


    void modifyPasswordSuccess();
}
