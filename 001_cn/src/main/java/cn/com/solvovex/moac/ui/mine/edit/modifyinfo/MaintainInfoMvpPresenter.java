/*
 * Declares the two requests the screen's presenter serves: saving the office number, mobile and
 * email, and loading their current values.
 */
package cn.com.solvovex.moac.ui.mine.edit.modifyinfo;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface MaintainInfoMvpPresenter<V extends MaintainInfoMvpView> extends MvpPresenter<V> {
    void maintainInfo(String officetel, String mphone, String email);

    void getInfo();
}
