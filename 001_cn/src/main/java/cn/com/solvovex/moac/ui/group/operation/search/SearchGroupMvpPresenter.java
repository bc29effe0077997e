/*
 * Operations the search screen asks of its presenter: a paged keyword search and a join request.
 */
package cn.com.solvovex.moac.ui.group.operation.search;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface SearchGroupMvpPresenter<V extends SearchGroupMvpView> extends MvpPresenter<V> {
    void doSearch(String key, int page, int num);

    void joinGroup(String roomId);
}
