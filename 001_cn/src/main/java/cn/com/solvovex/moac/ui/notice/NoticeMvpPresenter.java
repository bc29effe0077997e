/*
 * Declares the one call the notice screen makes: fetch a page of notices for a column, passing the
 * type through to the result.
 */
package cn.com.solvovex.moac.ui.notice;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface NoticeMvpPresenter<V extends NoticeMvpView> extends MvpPresenter<V> {

    void loadListByColumn(String code, int page, int num, int type);
}
