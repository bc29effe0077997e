/*
 * View callbacks for the two outcomes: install finished, or open the external app with data.
 */
package cn.com.solvovex.moac.ui.dialog;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface DialogMvpView extends MvpView {

    void installYuxinApkFinish();

    void openYuxinActivity(String data);
}
