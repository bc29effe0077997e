package cn.com.solvovex.moac.ui.mine.expenses;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.ExpensesResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ExpensesPresenter<V extends ExpensesMvpView> extends BasePresenter<V> implements ExpensesMvpPresenter<V> {

    @Inject
    public ExpensesPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getData(String year, int page, int num) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getExpensesData(year, String.valueOf(page), String.valueOf(num))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ExpensesResponse>() {
                    @Override
                    public void accept(@NonNull ExpensesResponse response) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().onDataGet(response.getData());
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }
}
