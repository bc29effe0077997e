/*
 * Operations the screen calls: starting and stopping location, fetching the clock-in
 * configuration, and sending sign-in and sign-out requests. Results come back through
 * SignInAndOutMvpView.
 */
package cn.com.solvovex.moac.ui.signinandout;

import android.content.Context;

import cn.com.solvovex.moac.data.network.model.SignInAndOutRequest;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface SignInAndOutMvpPresenter<V extends SignInAndOutMvpView> extends MvpPresenter<V> {
    /**
     * 开始定位
     * @param context
     */
    void startLocate(Context context);

    /**
     * 停止定位
     */
    void stopLocate();

    /**
     * 获取上班地点信息
     */
    void getClockConfig();

    /**
     * The request carries the coordinates set by the activity; the presenter fills in the rest.
     */
    void signIn(SignInAndOutRequest request);

    void signOut(SignInAndOutRequest request);
}
