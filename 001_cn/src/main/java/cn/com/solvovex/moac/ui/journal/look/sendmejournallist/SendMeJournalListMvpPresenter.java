/*
 * Presenter contract for this list screen, adding to the base presenter one call that starts
 * loading the list.
 */
package cn.com.solvovex.moac.ui.journal.look.sendmejournallist;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface SendMeJournalListMvpPresenter<V extends SendMeJournalListMvpView> extends MvpPresenter<V> {

    void loadSendMeJournalList();
}
