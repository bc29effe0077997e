/*
 * Contract for sending one item's title, remark and receivers as a copy.
 */
package cn.com.solvovex.moac.ui.copyto;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface CopyToMvpPresenter<V extends CopyToMvpView> extends MvpPresenter<V> {

    void copyTo(String xmbh, String title, String remark, String empnolist, String type);

}
