/*
 * Declares the presenter actions for a document-info screen: load details by gwid, open a remote
 * file, and store one.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface OfficialDocInfoMvpPresenter <V extends OfficialDocInfoMvpView> extends MvpPresenter<V>{

    void qOfficialDocInfo(String gwid);

    void openOnlineFile(String url);

    void storeOnlineFile(String url);
}
