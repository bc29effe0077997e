/*
 * View contract that receives the fetched group list; errors arrive through the inherited onError.
 */
package cn.com.solvovex.moac.ui.group;

import cn.com.solvovex.moac.data.db.model.GroupModel;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface GroupMvpView extends MvpView {

    void loadGroup(List<GroupModel> data);
}
