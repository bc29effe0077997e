/*
 * Callbacks through which results reach the salary screen: onSalaryListGet receives a list of
 * monthly entries, and onSalaryDetailGet receives one detail together with a yf string.
 */
package cn.com.solvovex.moac.ui.salaryreview;

import cn.com.solvovex.moac.data.network.model.GetSalaryDetailResponse;
import cn.com.solvovex.moac.data.network.model.GetSalaryListResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface SalaryReviewMvpView extends MvpView {

    void onSalaryListGet(List<GetSalaryListResponse.SalaryPerMonth> list);

    void onSalaryDetailGet(GetSalaryDetailResponse.SalaryDetail salaryDetail, String yf);
}
