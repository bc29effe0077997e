/*
 * View callback that receives the loaded account record so the fragment can show and use its phone
 * and email.
 */
package cn.com.solvovex.moac.ui.forgotpassword.choseway;

import cn.com.solvovex.moac.data.network.model.GetAccountInfoResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

public interface ChoseWayMvpView extends MvpView {

  void qAccountInfoFinish(GetAccountInfoResponse.Account accountInfo);
}
