/*
 * Declares the presenter operations for the attachment list: fetching attachments by gwid and
 * opening a file by URL.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface OfficialDocFileMvpPresenter<V extends OfficialDocFileMvpView>
    extends MvpPresenter<V> {
    //附件查询
    void qOfficialDocFile(String gwid);

    void openOnlineFile(String url);
}
