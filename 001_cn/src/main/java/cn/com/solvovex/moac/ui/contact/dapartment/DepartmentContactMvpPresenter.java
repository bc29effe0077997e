package cn.com.solvovex.moac.ui.contact.dapartment;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

import com.unnamed.b.atv.model.TreeNode;

@PerActivity
public interface DepartmentContactMvpPresenter<V extends DepartmentContactMvpView> extends MvpPresenter<V> {

    /**
     * Asks for the departments one level below orgNo; an empty string means the user's root
     * organisation. currentNode is handed back with the result.
     */
    void getLowerDepartmentList(String orgNo, TreeNode currentNode);
}
