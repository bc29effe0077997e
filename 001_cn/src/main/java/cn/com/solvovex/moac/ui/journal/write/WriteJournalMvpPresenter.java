/*
 * Presenter contract for the journal-type screen, adding one call that starts loading the types.
 */
package cn.com.solvovex.moac.ui.journal.write;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface WriteJournalMvpPresenter<V extends WriteJournalMvpView> extends MvpPresenter<V> {
    void loadJournalType();
}
