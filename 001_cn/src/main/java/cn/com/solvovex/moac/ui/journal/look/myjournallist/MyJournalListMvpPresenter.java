/*
 * Presenter contract for the journal list: one request method taking a flag string and two page
 * values.
 */
package cn.com.solvovex.moac.ui.journal.look.myjournallist;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface MyJournalListMvpPresenter<V extends MyJournalListMvpView> extends MvpPresenter<V> {

    void loadMyJournalList(String flag, int curpage, int extpage);
}
