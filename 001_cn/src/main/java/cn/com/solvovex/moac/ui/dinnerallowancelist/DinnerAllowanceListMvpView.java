package cn.com.solvovex.moac.ui.dinnerallowancelist;

import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.data.db.model.DinnerAllowance;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

/**
 * Callbacks through which the presenter delivers departments and allowance rows.
 */
public interface DinnerAllowanceListMvpView extends MvpView {
    void onDepartGet(List<Department> departmentList);

    void onAllowanceGet(List<DinnerAllowance> list);

    /**
     * Called after a failed page load, so the refresh indicator can stop.
     */
    void onLoadFail();
}
