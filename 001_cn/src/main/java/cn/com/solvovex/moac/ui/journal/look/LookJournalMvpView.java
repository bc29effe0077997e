package cn.com.solvovex.moac.ui.journal.look;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface LookJournalMvpView extends MvpView {
}
