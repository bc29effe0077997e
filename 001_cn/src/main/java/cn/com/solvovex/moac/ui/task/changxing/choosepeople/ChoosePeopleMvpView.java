/*
 * View contract for the people chooser: a success callback with the department list, and a failure
 * callback.
 */
package cn.com.solvovex.moac.ui.task.changxing.choosepeople;

import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ChoosePeopleMvpView extends MvpView {

    void onPeopleGetFail();
    void onPeopleGetSuccess(List<Department> list);
}
