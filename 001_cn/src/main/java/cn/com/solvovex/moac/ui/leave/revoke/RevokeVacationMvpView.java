package cn.com.solvovex.moac.ui.leave.revoke;

import cn.com.solvovex.moac.data.network.model.VacationItemResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface RevokeVacationMvpView extends MvpView {

    void onListGet(List<VacationItemResponse> list);
}
