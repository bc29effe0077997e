/*
 * View callback the presenter calls once a copy request succeeds.
 */
package cn.com.solvovex.moac.ui.copyto;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface CopyToMvpView extends MvpView {

    void copyToSuccess();
}
