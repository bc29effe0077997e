package cn.com.solvovex.moac.ui.contact.dapartment;

import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.ui.base.MvpView;

import com.unnamed.b.atv.model.TreeNode;

import java.util.List;

public interface DepartmentContactMvpView extends MvpView {

    /**
     * Called with the departments one level below currentNode, the node the request was made for,
     * to be added under it.
     */
    void loadNextLevelDone(List<Department> list, TreeNode currentNode);
}
