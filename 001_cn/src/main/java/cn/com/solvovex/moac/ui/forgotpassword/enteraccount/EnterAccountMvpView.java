/*
 * View contract for the account step: qAccountInfoFinish receives the account returned by a
 * successful lookup.
 */
package cn.com.solvovex.moac.ui.forgotpassword.enteraccount;

import cn.com.solvovex.moac.data.network.model.GetAccountInfoResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

public interface EnterAccountMvpView extends MvpView {

    void qAccountInfoFinish(GetAccountInfoResponse.Account account);
}
