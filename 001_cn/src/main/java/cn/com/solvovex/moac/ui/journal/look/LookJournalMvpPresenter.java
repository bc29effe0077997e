package cn.com.solvovex.moac.ui.journal.look;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

/**
 * The journal tab loads nothing itself; its two lists have presenters of their own.
 */
public interface LookJournalMvpPresenter<V extends LookJournalMvpView> extends MvpPresenter<V> {
}
