/*
 * Callbacks the presenter uses to hand search results and join replies back to the screen.
 */
package cn.com.solvovex.moac.ui.group.operation.search;

import cn.com.solvovex.moac.data.db.model.GroupModel;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface SearchGroupMvpView extends MvpView {
    void searchSuccess(List<GroupModel> models);
    void joinReceive(String msg);
}
