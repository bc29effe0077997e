/*
 * View contract through which the presenter hands a fetched MemberCollect list to the screen.
 */
package cn.com.solvovex.moac.ui.contact.collect;

import cn.com.solvovex.moac.data.db.model.MemberCollect;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface CollectMvpView extends MvpView {
    void loadData2List(List<MemberCollect> data);
}
