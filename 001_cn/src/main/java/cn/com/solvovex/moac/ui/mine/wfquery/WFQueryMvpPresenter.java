/*
 * Presenter contract for this screen: fetch one page of records for a category key.
 */
package cn.com.solvovex.moac.ui.mine.wfquery;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface WFQueryMvpPresenter<V extends WFQueryMvpView> extends MvpPresenter<V> {

    void getDataList(String cxlb,int page,int pnum);

}
