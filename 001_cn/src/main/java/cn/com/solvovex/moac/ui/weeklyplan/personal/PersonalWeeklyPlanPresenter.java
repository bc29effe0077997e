package cn.com.solvovex.moac.ui.weeklyplan.personal;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.CreateWeeklyPlanApi;
import cn.com.solvovex.moac.data.network.api.ModifyWeeklyPlanApi;
import cn.com.solvovex.moac.data.network.api.QueryWeeklyPlanApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.CreateWeeklyPlanRequest;
import cn.com.solvovex.moac.data.network.model.ModifyWeeklyPlanRequest;
import cn.com.solvovex.moac.data.network.model.QueryWeeklyPlanRequest;
import cn.com.solvovex.moac.data.network.model.QueryWeeklyPlanResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Loads my plan of a week, and saves it as a new plan or over the existing one.
 */
public class PersonalWeeklyPlanPresenter<V extends PersonalWeeklyPlanMvpView> extends BasePresenter<V>
        implements PersonalWeeklyPlanMvpPresenter<V> {

    @Inject
    public PersonalWeeklyPlanPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void queryPlan(final QueryWeeklyPlanRequest request) {
        getMvpView().showLoading();
        getCompositeDisposable().add(new QueryWeeklyPlanApi() {
            @Override
            protected QueryWeeklyPlanRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(QueryWeeklyPlanResponse response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onPlanGet(response.getData());
            }

            @Override
            protected void onFail(String errorCode, String errorText) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(errorText);
            }
        }.build().post());
    }

    @Override
    public void createPlan(final CreateWeeklyPlanRequest request) {
        getMvpView().showLoading();
        getCompositeDisposable().add(new CreateWeeklyPlanApi(getDataManager()) {
            @Override
            protected CreateWeeklyPlanRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onPlanSaved();
            }

            @Override
            protected void onFail(String errorCode, String errorText) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(errorText);
            }
        }.build().post());
    }

    @Override
    public void modifyPlan(final ModifyWeeklyPlanRequest request) {
        getMvpView().showLoading();
        getCompositeDisposable().add(new ModifyWeeklyPlanApi(getDataManager()) {
            @Override
            protected ModifyWeeklyPlanRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onPlanSaved();
            }

            @Override
            protected void onFail(String errorCode, String errorText) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(errorText);
            }
        }.build().post());
    }
}
