/*
 * Requests a tab's segments and a segment's functions for a WorkMvpView.
 */
package cn.com.solvovex.moac.ui.work;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface WorkMvpPresenter<V extends WorkMvpView> extends MvpPresenter<V> {
    void getSegment(String tabId);
    void getFunction(String sgid);
}
