/*
 * Presenter contract for the document detail screen: one request keyed by gwid, answered through
 * OfficialDocDetailMvpView.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface OfficialDocDetailMvpPresenter<V extends OfficialDocDetailMvpView> extends MvpPresenter<V> {
    //查询公文详细信息
    void qOfficialDocInfo(String gwid);
}
