package cn.com.solvovex.moac.ui.salaryreview;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.GetSalaryDetailApi;
import cn.com.solvovex.moac.data.network.api.GetSalaryListApi;
import cn.com.solvovex.moac.data.network.model.GetSalaryDetailRequest;
import cn.com.solvovex.moac.data.network.model.GetSalaryDetailResponse;
import cn.com.solvovex.moac.data.network.model.GetSalaryListRequest;
import cn.com.solvovex.moac.data.network.model.GetSalaryListResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Loads the salary slips of a year and the detail of one slip.
 */
public class SalaryReviewPresenter<V extends SalaryReviewMvpView> extends BasePresenter<V>
        implements SalaryReviewMvpPresenter<V> {

    @Inject
    public SalaryReviewPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getSalaryList(final GetSalaryListRequest request) {
        getCompositeDisposable().add(new GetSalaryListApi() {
            @Override
            protected GetSalaryListRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(GetSalaryListResponse response) {
                if (!isViewAttached()) return;
                if (response.getList() == null || response.getList().isEmpty())
                    getMvpView().onError("没有查询到工资信息");
                getMvpView().onSalaryListGet(response.getList());
            }

            @Override
            protected void onFail(String returnNo, String errorMsg) {
                if (!isViewAttached()) return;
                getMvpView().onError(errorMsg);
            }
        }.build().post());
    }

    @Override
    public void getSalaryDetail(final GetSalaryDetailRequest request, final String yf) {
        getCompositeDisposable().add(new GetSalaryDetailApi() {
            @Override
            protected GetSalaryDetailRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(GetSalaryDetailResponse response) {
                if (!isViewAttached()) return;
                getMvpView().onSalaryDetailGet(response.getData(), yf);
            }

            @Override
            protected void onFail(String returnNo, String errorMsg) {
                if (!isViewAttached()) return;
                getMvpView().onError(errorMsg);
            }
        }.build().post());
    }
}
