/*
 * View contract through which the presenter hands over a list of leave details it has loaded.
 */
package cn.com.solvovex.moac.ui.leave.details;

import cn.com.solvovex.moac.data.db.model.LeaveDetail;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface LeaveDetailsMvpView extends MvpView {

    void onDetailsGet(List<LeaveDetail> list);
}
