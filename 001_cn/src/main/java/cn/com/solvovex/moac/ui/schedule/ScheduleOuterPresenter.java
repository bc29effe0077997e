package cn.com.solvovex.moac.ui.schedule;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ScheduleOuterPresenter<V extends ScheduleOuterMvpView> extends BasePresenter<V>
        implements ScheduleOuterMvpPresenter<V> {

    @Inject
    public ScheduleOuterPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void qRzCount() {
        getCompositeDisposable().add(getDataManager().qRzCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        if (!isViewAttached())
                            return;
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().onRzCountGet(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The count is only a hint on the tab; a failure leaves the tab as it is.
                    }
                }));
    }
}
