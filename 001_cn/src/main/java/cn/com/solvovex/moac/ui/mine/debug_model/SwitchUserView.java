/*
 * View callbacks: continue after logout, and open the main screen after login.
 */
package cn.com.solvovex.moac.ui.mine.debug_model;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface SwitchUserView extends MvpView {
    void logoutSuccess(String name);

    void openMainActivity();
}
