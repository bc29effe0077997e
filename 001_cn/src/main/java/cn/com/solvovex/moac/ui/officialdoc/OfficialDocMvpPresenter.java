/*
 * Presenter contract for requesting the tab list and a page of documents for one tab.
 */
package cn.com.solvovex.moac.ui.officialdoc;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface OfficialDocMvpPresenter<V extends OfficialDocMvpView> extends MvpPresenter<V> {
    void getAllTabs();

    void getTabData(String gwlx, int begin, int number);
}
