/*
 * Callbacks the presenter uses to hand location fixes, the clock configuration and sign-in or
 * sign-out outcomes back to the screen; failures go through MvpView's onError.
 */
package cn.com.solvovex.moac.ui.signinandout;

import cn.com.solvovex.moac.data.db.model.ClockConfig;
import cn.com.solvovex.moac.ui.base.MvpView;

import com.baidu.location.BDLocation;

public interface SignInAndOutMvpView extends MvpView {
    void onLocateSuccess(BDLocation bdLocation);

    void onGetClockConfigSuccess(ClockConfig clockConfig);

    /**
     * 签到成功
     */
    void onSignInSuccess();

    /**
     * 签退成功
     */
    void onSignOutSuccess();
}
