package cn.com.solvovex.moac.ui.journal.look;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LookJournalPresenter<V extends LookJournalMvpView> extends BasePresenter<V>
        implements LookJournalMvpPresenter<V> {

    @Inject
    public LookJournalPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
