package cn.com.solvovex.moac.ui.contact.dapartment;

import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface DepartmentContactMvpView extends MvpView {

    /**
     * Called with the departments one level below the node being expanded, to be added under it.
     */
    void loadNextLevelDone(List<Department> list);
}
