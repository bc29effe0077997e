package cn.com.solvovex.moac.ui.leave.prolong;

import cn.com.solvovex.moac.data.network.model.VacationItemResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ProlongVacationMvpView extends MvpView {

    void onListGet(List<VacationItemResponse> list);
}
