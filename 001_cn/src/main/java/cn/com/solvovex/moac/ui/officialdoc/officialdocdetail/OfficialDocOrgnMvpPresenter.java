/*
 * Declares the presenter action that loads a document's Swdw records by its gwid.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface OfficialDocOrgnMvpPresenter<V extends OfficialDocOrgnMvpView> extends MvpPresenter<V>{


    void qOfficialDocOrgn(String gwid);
}
