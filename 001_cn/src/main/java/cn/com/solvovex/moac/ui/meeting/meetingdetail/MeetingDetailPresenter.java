package cn.com.solvovex.moac.ui.meeting.meetingdetail;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MeetingDetailPresenter<V extends MeetingDetailMvpView> extends BasePresenter<V>
        implements MeetingDetailMvpPresenter<V> {

    @Inject
    public MeetingDetailPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
