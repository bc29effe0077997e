/*
 * Presenter contract for the install check, the install step and the account query whose results
 * go to DialogMvpView.
 */
package cn.com.solvovex.moac.ui.dialog;

import android.content.Context;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface DialogMvpPresenter<V extends DialogMvpView> extends MvpPresenter<V> {
    void checkYuxinInstall(Context context);

    void installYuxinApk(Context context);

    void qYuxinAccount();
}
